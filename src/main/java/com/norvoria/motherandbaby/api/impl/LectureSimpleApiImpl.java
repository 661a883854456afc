/*
 * Implements the single-method LectureApi contract by forwarding its options map to the shared
 * member API's getLectureCourses, the same call LectureApiImpl.getLectureList makes, and returns
 * that Observable of LectureBean lists without change.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.LectureApi;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.LectureSimpleApiImpl
 * 描述：专门负责讲座相关网络协议实现的服务类
 *      1. 获取讲座列表
 */
public class LectureSimpleApiImpl implements LectureApi {
    @Override
    public Observable<BaseResponseBean<List<LectureBean>>> getLectureList(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getLectureCourses(options);
    }
}
