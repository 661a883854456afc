/*
 * Supplies the home pre-pregnancy list by forwarding the parameter map to the member API's
 * getHomePrePregnancyReminder call. The HomePrepregnancy items arrive as a list inside the
 * response bean and are not filtered here.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.PrepregnancyApi;
import com.norvoria.motherandbaby.entity.home.HomePrepregnancy;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * @desc    : 首页备孕
 */

public class HomePrepregnancyApi implements PrepregnancyApi {

    @Override
    public Observable<BaseResponseBean<List<HomePrepregnancy>>> getPrepregnancyList(Map<String,Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getHomePrePregnancyReminder(param);
    }
}
