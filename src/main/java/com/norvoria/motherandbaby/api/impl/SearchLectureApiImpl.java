/*
 * Implements LectureSearchApi with two independent member API calls: a form-body subscription
 * submit that replies with a string, and a query-map search that yields SearchLecture lists.
 * Neither method touches the other's data or keeps state.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.LectureSearchApi;
import com.norvoria.motherandbaby.entity.lecture.SearchLecture;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.SearchLectureApiImpl
 * 描述：专门负责搜索讲座相关网络协议实现的服务类
 *      1. 订阅
 *      2. 搜索
 */
public class SearchLectureApiImpl implements LectureSearchApi {
    /**
     * Calls submitEducationSubscription, the member API method also used by LectureApiImpl.submitLecture and
     * TeacherApiImpl.followTeacher.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitEducationSubscription(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitEducationSubscription(bodys);
    }

    @Override
    public Observable<BaseResponseBean<List<SearchLecture>>> searchLectures(Map<String, Object> options) {
        // Search terms travel only in the options map; an empty or null map is forwarded without
        // checks.
        return MemberHttpClient.getInstance().getMemberApi().searchLectures(options);
    }
}
