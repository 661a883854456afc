package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.WorkService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;

import java.util.List;
import java.util.Map;

public class WorkApiImpl implements WorkService {

    @Override
    public Observable<BaseResponseBean<List<WorkBean>>> getWorks(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getRecipeMoments(params);
    }

    /**
     * The reply is a plain string payload, and interpreting it is left to the caller.
     */
    @Override
    public Observable<BaseResponseBean<String>> deleteRecipePieces(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().deleteRecipePieces(params);
    }

    /**
     * Calls updateRecipePraise, shared with RecipePlanApiImpl.submitRecipe, rather than a
     * work-specific client method.
     */
    @Override
    public Observable<BaseResponseBean<String>> updateRecipePraise(FormBodys form) {
        return MemberHttpClient.getInstance().getMemberApi().updateRecipePraise(form);
    }
}
