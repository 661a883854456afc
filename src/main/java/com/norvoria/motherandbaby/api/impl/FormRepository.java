/*
 * Implements DualFormApi by posting each form body unchanged to the member API endpoint of the
 * same name, updateBabies or addBaby. It returns that Observable without subscribing to it, and
 * results and errors are left to the caller.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.DualFormApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

public class FormRepository implements DualFormApi {
    @Override
    public Observable<BaseResponseBean<String>> updateBabies(FormBodys formBody) {
        return MemberHttpClient.getInstance().getMemberApi().updateBabies(formBody);
    }

    @Override
    public Observable<BaseResponseBean<String>> addBaby(FormBodys formBody) {
        return MemberHttpClient.getInstance().getMemberApi().addBaby(formBody);
    }
}
