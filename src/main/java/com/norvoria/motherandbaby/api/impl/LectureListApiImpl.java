package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.LectureApi3;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.LectureListApiImpl
 * 描述：专门负责讲座列表相关网络协议实现的服务类
 *      1. 获取课程列表
 */
public class LectureListApiImpl implements LectureApi3 {
    /**
     * Uses getTeacherCourses, a different member API method from the getLectureList used by
     * LectureApiImpl and LectureSimpleApiImpl.
     */
    @Override
    public Observable<BaseResponseBean<List<LectureBean>>> getLectures(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getTeacherCourses(options);
    }
}
