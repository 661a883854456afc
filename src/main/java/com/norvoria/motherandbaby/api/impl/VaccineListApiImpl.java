/*
 * Lists vaccines by passing the caller's query map unchanged to the member API obtained from
 * MemberHttpClient.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.VaccineListApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;

import java.util.List;
import java.util.Map;

/**
 * VaccineListApiImpl（获取疫苗列表）
 */
public class VaccineListApiImpl implements VaccineListApi {
    /**
     * Method and member call share the name getVaccines; the reply is a list of VaccineBean.
     */
    @Override
    public Observable<BaseResponseBean<List<VaccineBean>>> getVaccines(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getVaccines(params);
    }
}
