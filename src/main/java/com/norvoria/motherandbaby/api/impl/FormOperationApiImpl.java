/*
 * Creates, deletes and updates parturition article entries through the member API obtained from
 * MemberHttpClient, each method making exactly one member call.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.MiscFormApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

/**
 * Submit and update send form bodies while deleteParturitionArticles sends query params; all three return a
 * String payload and add no checks.
 */
public class FormOperationApiImpl implements MiscFormApi {
    /**
     * The form body goes unchanged to submitParturitionArticles.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitParturitionArticles(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitParturitionArticles(formBodys);
    }

    /**
     * Whatever identifies the entries to delete must already be in params.
     */
    @Override
    public Observable<BaseResponseBean<String>> deleteParturitionArticles(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().deleteParturitionArticles(params);
    }

    /**
     * Updates use a form body like submission, not the query map that deletion takes.
     */
    @Override
    public Observable<BaseResponseBean<String>> updateParturitionArticles(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateParturitionArticles(formBodys);
    }
}
