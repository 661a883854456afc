/*
 * Loads the lecture ranking as a single LectureRankList through getLectureRanks.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.LectureRankApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.lecture.LectureRankList;

import java.util.Map;

/**
 * description：讲堂排行
 */
public class LectureRankRepository implements LectureRankApi {
    @Override
    public Observable<BaseResponseBean<LectureRankList>> getLectureRank(Map<String, Object> param) {
        // The result is one wrapper object, not a List, so any entries are read from
        // LectureRankList itself; the map is forwarded unchanged.
        return MemberHttpClient.getInstance().getMemberApi().getLectureRanks(param);
    }
}
