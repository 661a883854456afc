/*
 * Declares five calls for a recipe and its works. The two form posts and the map-based delete each
 * reply with a String. The two map-based reads return one RecipesBean and a list of WorkBean.
 * Every call returns an Observable of BaseResponseBean.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;

import java.util.List;
import java.util.Map;

public interface RecipeWorkApi {
    Observable<BaseResponseBean<String>> postRecipe(
            FormBodys forms
    );
    Observable<BaseResponseBean<String>> deleteWork(
            Map<String, Object> map
    );
    Observable<BaseResponseBean<String>> updateRecipePraise(
            FormBodys forms
    );
    Observable<BaseResponseBean<RecipesBean>> fetchRecipe(
            Map<String, Object> map
    );
    Observable<BaseResponseBean<List<WorkBean>>> fetchWorks(
            Map<String, Object> map
    );
}
