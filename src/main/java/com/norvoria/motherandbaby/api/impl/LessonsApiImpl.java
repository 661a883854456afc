/*
 * Implements LessonApi2 with one pass-through: the options map goes to the member API's
 * getLessonCourses and the resulting Observable of LessonsBean lists is returned as is, with no
 * state, caching or scheduling in this class.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.LessonApi2;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.LessonsApiImpl
 * 描述：专门负责课程相关网络协议实现的服务类
 *      1. 获取课程列表
 */
public class LessonsApiImpl implements LessonApi2 {
    @Override
    public Observable<BaseResponseBean<List<LessonsBean>>> fetchLessons(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getLessonCourses(options);
    }
}
