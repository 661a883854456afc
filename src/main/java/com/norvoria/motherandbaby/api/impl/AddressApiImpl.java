/*
 * Fetches and deletes the user's receiving addresses by passing each call straight to the member
 * API obtained from MemberHttpClient, with no checks, caching or mapping of its own.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.contract.ReceivingAddressApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

import java.util.List;
import java.util.Map;

/**
 * AddressApiImpl（获取收货地址列表）
 */
public class AddressApiImpl implements ReceivingAddressApi {
    /**
     * Sends no parameters and returns the member API's address list observable untouched.
     */
    @Override
    public Observable<BaseResponseBean<List<ReceivingAddress>>> getReceivingAddresses() {
        return MemberHttpClient.getInstance().getMemberApi().getAddresses();
    }

    /**
     * The params map is forwarded as given, so the caller supplies every key the deletion needs;
     * the reply stays a raw JsonObject.
     */
    @Override
    public Observable<BaseResponseBean<JsonObject>> deleteAddress(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().deleteAddress(params);
    }
}
