/*
 * Loads club locations at two levels: regions with no input, and cities filtered by a map the
 * caller supplies. Nothing here makes callers request one level before the other.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ClubCity;
import com.norvoria.motherandbaby.entity.club.ClubRegion;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * @desc    : 俱乐部地区
 */

public class ClubRegionApi implements com.norvoria.motherandbaby.contract.ClubRegionApi {
    @Override
    public Observable<BaseResponseBean<List<ClubRegion>>> getClubRegions() {
        return MemberHttpClient.getInstance().getMemberApi().getCities();
    }

    /**
     * ClubCity items come from the getCounties call. The map is passed through untouched.
     */
    @Override
    public Observable<BaseResponseBean<List<ClubCity>>> getClubCities(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getCounties(param);
    }
}
