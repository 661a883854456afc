/*
 * Loads food subcategories for ClassifyFoodApi by forwarding the query map to
 * getFoodSubcategories.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ClassifyFoodApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyFoodBean;

import java.util.List;
import java.util.Map;

public class RecipesClassifyRemote implements ClassifyFoodApi {
    /**
     * Returns the ClassfyFoodBean list wrapped in BaseResponseBean, with no mapping or threading
     * applied.
     */
    @Override
    public Observable<BaseResponseBean<List<ClassfyFoodBean>>> fetchClassifyFood(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getFoodSubcategories(params);
    }
}
