/*
 * Declares one read that takes map parameters and returns an Observable of a BaseResponseBean
 * holding a list of ClassfyFoodBean.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyFoodBean;

import java.util.List;
import java.util.Map;

public interface ClassifyFoodApi {
    Observable<BaseResponseBean<List<ClassfyFoodBean>>> fetchClassifyFood(
            Map<String, Object> map
    );
}
