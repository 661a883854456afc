package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.WorkApi;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * updateRecipePraise sends a form body, while the delete and the list read take query maps. deleteRecipePieces
 * returns a raw String, not a parsed bean.
 */
public class WorkRemote implements WorkApi {

    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> updateRecipePraise(FormBodys params) {
        return MemberHttpClient.getInstance().getMemberApi().updateRecipePraise(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> deleteRecipePieces(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().deleteRecipePieces(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<WorkBean>>> fetchWorks(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getRecipePieces(params);
    }
}
