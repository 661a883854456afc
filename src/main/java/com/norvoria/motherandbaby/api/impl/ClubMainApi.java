/*
 * Serves the club home screen through two member API calls, one for club store data and one for
 * the hot search list. Each takes a map built by the caller and returns the member API's
 * Observable unchanged.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ClubApi2;
import com.norvoria.motherandbaby.entity.club.ClubHotBean;
import com.norvoria.motherandbaby.entity.club.ClubMain;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * @desc    : 俱乐部首页
 */

public class ClubMainApi implements ClubApi2 {
    /**
     * This makes the same getClubStores call as ClubXmxbApi.getClubMain. Changes to that call affect
     * both classes.
     */
    @Override
    public Observable<BaseResponseBean<ClubMain>> fetchClubMain(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getClubStores(param);
    }

    /**
     * The map is passed to getTopSearch as it is, with no defaults or checks added, so an empty
     * map reaches the server empty.
     */
    @Override
    public Observable<BaseResponseBean<List<ClubHotBean>>> fetchClubHot(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getTopSearch(param);
    }
}
