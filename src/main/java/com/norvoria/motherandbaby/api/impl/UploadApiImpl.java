package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.FormSubmitApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;

/**
 * Stateless pass-through for order confirmation; the body reaches the member API unchanged and is
 * not checked here.
 */
public class UploadApiImpl implements FormSubmitApi2 {
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> confirmServiceOrder(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().confirmServiceOrder(body);
    }
}
