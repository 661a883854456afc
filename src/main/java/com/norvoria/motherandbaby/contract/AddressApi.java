package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

import java.util.List;

/**
 * 收货地址 API。
 */
public interface AddressApi {

    /**
     * Submits a product-trial application from form fields; the response body is a plain string.
     */
    io.reactivex.Observable<BaseResponseBean<String>> submitProductTrialApply(FormBodys formBodys);

    /** 收货地址列表。 */
    io.reactivex.Observable<BaseResponseBean<List<ReceivingAddress>>> queryAddressList();
}
