/*
 * Implements XhXnGiftApi: lists gifts, lists receiving addresses and submits a received gift form,
 * each forwarded to one member API endpoint.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.XhXnGiftApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGift;

import java.util.List;
import java.util.Map;

public class XhxnGiftRemote implements XhXnGiftApi {
    /**
     * Submitting posts the form body to submitXhReceived.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitGift(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitXhReceived(bodys);
    }

    /**
     * Takes no params and shares getAddresses with OrderShopRemote.getReceivingAddresses.
     */
    @Override
    public Observable<BaseResponseBean<List<ReceivingAddress>>> queryAddresses() {
        return MemberHttpClient.getInstance().getMemberApi().getAddresses();
    }

    /**
     * Gifts come from getXhGifs as an XhxnGift list.
     */
    @Override
    public Observable<BaseResponseBean<List<XhxnGift>>> queryGifts(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getXhGifs(params);
    }
}
