/*
 * Adapts AddressApi onto the singleton member client. Each method looks up the client on every
 * call and returns its Observable with no operators added, so scheduling and error handling belong
 * to the subscriber.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.AddressApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

import java.util.List;

/**
 * The trial application sends a form body, while the address list query takes no parameters at all.
 */
public class AddressApiImpl2 implements AddressApi {

    @Override
    public Observable<BaseResponseBean<String>> submitProductTrialApply(FormBodys form) {
        return MemberHttpClient.getInstance().getMemberApi().submitProductTrialApply(form);
    }

    @Override
    public Observable<BaseResponseBean<List<ReceivingAddress>>> queryAddressList() {
        // The address list goes through getAddresses, and nothing here filters or sorts it.
        return MemberHttpClient.getInstance().getMemberApi().getAddresses();
    }
}
