package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.BaseModel;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.SubmitApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

/**
 * The only class here that extends BaseModel. Its getQiniuToken and updateBabies calls are also
 * reached through JsonArrayFormRemote, TokenRemote and BabyInfoRemote.
 */
public class ConfigRemote extends BaseModel implements SubmitApi {

    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> getQiniuToken() {
        return MemberHttpClient.getInstance().getMemberApi().getQiniuToken();
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> updateBabies(FormBodys map) {
        return MemberHttpClient.getInstance().getMemberApi().updateBabies(map);
    }
}
