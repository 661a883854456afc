/*
 * Searches lectures by forwarding the caller's query map to the member API obtained from
 * MemberHttpClient.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.LectureSearchApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.lecture.SearchLecture;

import java.util.List;
import java.util.Map;

/**
 * LectureSearchApiImpl（搜索课程列表）
 */
public class LectureSearchApiImpl implements LectureSearchApi2 {
    /**
     * Params pass straight to searchLectures; the reply is a list of SearchLecture.
     */
    @Override
    public Observable<BaseResponseBean<List<SearchLecture>>> searchLectures(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().searchLectures(params);
    }
}
