/*
 * Lists nutrition classifications by forwarding the parameter map to the member client's
 * getNutritionSubcategories and returning its Observable of ClassfyNutriBean entries unchanged.
 * The class keeps no fields.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.NutriClassifyService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyNutriBean;

import java.util.List;
import java.util.Map;

public class NutriApiImpl implements NutriClassifyService {
    @Override
    public Observable<BaseResponseBean<List<ClassfyNutriBean>>> getNutriClassify(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getNutritionSubcategories(params);
    }
}
