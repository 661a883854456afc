package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.LectureRankApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.lecture.LectureRankList;

import java.util.Map;

/**
 * description：讲堂排行
 */
public class LectureRankRepository implements LectureRankApi {
    /**
     * Returns one LectureRankList object rather than a List; param is passed through unchanged.
     */
    @Override
    public g_2<BaseResponseBean<LectureRankList>> getLectureRank(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getLectureRank(param);
    }
}
