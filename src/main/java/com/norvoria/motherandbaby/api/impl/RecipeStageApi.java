/*
 * Loads recipe classification stages as a list from the member API's getStageSubcategories call.
 * The map is forwarded as given, with no defaults or checks added here.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ClassifyStageApi;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyStageBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class RecipeStageApi implements ClassifyStageApi {
    @Override
    public Observable<BaseResponseBean<List<ClassfyStageBean>>> fetchClassifyStages(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getStageSubcategories(param);
    }
}
