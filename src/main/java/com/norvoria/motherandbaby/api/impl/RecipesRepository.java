package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.RecipesLeftService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesLeftBean;

import java.util.ArrayList;
import java.util.Map;

public class RecipesRepository implements RecipesLeftService {
    /**
     * The payload type is ArrayList, not List, to match what getRecipesLeft on the member api
     * returns.
     */
    @Override
    public g_2<BaseResponseBean<ArrayList<RecipesLeftBean>>> getRecipesLeft(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getRecipesLeft(param);
    }
}
