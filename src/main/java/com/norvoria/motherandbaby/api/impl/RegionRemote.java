/*
 * Serves address and region data for ProvinceApi. fetchRegionData picks between two address
 * endpoints by type, and fetchProvinceList reads the area list.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.finder.entity.Province;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.contract.ProvinceApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.ArrayList;

public class RegionRemote implements ProvinceApi {


    /**
     * Any type other than 1 or 3, including 0, 2 or a negative value, falls to updateAddress; for
     * example type 2 updates while type 3 submits.
     */
    @Override
    public Observable<BaseResponseBean<JsonObject>> fetchRegionData(int type, FormBodys bodys) {
        // types 1 and 3 go to their own endpoint
        if(type == 1 || type == 3) {
            return MemberHttpClient.getInstance().getMemberApi().submitAddress(bodys);
        } else {
            return MemberHttpClient.getInstance().getMemberApi().updateAddress(bodys);
        }
    }

    /**
     * Takes no arguments and returns Province items from getAreas in an ArrayList.
     */
    @Override
    public Observable<BaseResponseBean<ArrayList<Province>>> fetchProvinceList() {
        return MemberHttpClient.getInstance().getMemberApi().getAreas();
    }
}
