/*
 * Fetches period music lists through getPeriodMusicLists on the member api.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.PeriodMusicApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.education.PeriodMusic;

import java.util.List;
import java.util.Map;

public class PeriodMusicRepository implements PeriodMusicApi {
    @Override
    public Observable<BaseResponseBean<List<PeriodMusic>>> fetchPeriodMusic(Map<String, Object> param) {
        // The entries are typed PeriodMusic, separate from the Music entries MusicRepository
        // returns; the param map passes through unchanged.
        return MemberHttpClient.getInstance().getMemberApi().getPeriodMusicLists(param);
    }
}
