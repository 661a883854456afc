/*
 * Supplies the home tools list by calling the member API's parameterless getHomeMenu endpoint and
 * handing its Observable back untouched. Nothing is cached or filtered, and each call goes back to
 * the member API.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.home.HomeTools;
import com.norvoria.motherandbaby.contract.HomeToolsApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;

public class HomeToolsRepository implements HomeToolsApi {
    @Override
    public Observable<BaseResponseBean<List<HomeTools>>> getHomeTools() {
        return MemberHttpClient.getInstance().getMemberApi().getHomeMenu();
    }
}
