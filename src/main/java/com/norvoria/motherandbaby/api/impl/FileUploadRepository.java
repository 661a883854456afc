package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.SimpleFormApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

/**
 * Both methods only forward form bodies to submitSnsShareBonus and updateSnsShare of the member api; this class
 * reads no files.
 */
public class FileUploadRepository implements SimpleFormApi {
    @Override
    public Observable<BaseResponseBean<String>> submitSnsShareBonus(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().submitSnsShareBonus(body);
    }

    @Override
    public Observable<BaseResponseBean<String>> updateSnsShare(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().updateSnsShare(body);
    }
}
