package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.RecipesLeftService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesLeftBean;

import java.util.ArrayList;
import java.util.Map;

public class RecipesRepository implements RecipesLeftService {
    /**
     * The payload type is ArrayList, not List, to match what getRecipeCategories on the member api
     * returns.
     */
    @Override
    public Observable<BaseResponseBean<ArrayList<RecipesLeftBean>>> getRecipesLeft(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getRecipeCategories(param);
    }
}
