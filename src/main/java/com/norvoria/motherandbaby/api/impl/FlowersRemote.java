/*
 * Implements FlowersConvertApi with a token read and a service-evaluation submit, both forwarded
 * to the member API.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.FlowersConvertApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.FlowersConvert;

public class FlowersRemote implements FlowersConvertApi {
    /**
     * Shares getQiniuToken with DeliveryRemote.getQiniuToken.
     */
    @Override
    public Observable<BaseResponseBean<String>> getQiniuToken() {
        return MemberHttpClient.getInstance().getMemberApi().getQiniuToken();
    }

    /**
     * The submit response carries a FlowersConvert instead of a plain string, so callers read the
     * result from that bean.
     */
    @Override
    public Observable<BaseResponseBean<FlowersConvert>> submitServiceEvaluation(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitServiceEvaluation(bodys);
    }

}
