/*
 * Extends BaseView with one callback that receives a list of ClassfyFoodBean entries from the
 * recipes package.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyFoodBean;

import java.util.List;

public interface ClassifyFoodView extends BaseView {
    void showFoodClassify(List<ClassfyFoodBean> list);
}
