/*
 * View callback that receives a list of ClassfyNutriBean entries, matching the list
 * NutriClassifyService emits.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyNutriBean;

import java.util.List;

/**
 * 营养品分类View
 *
 */
public interface NutriClassifyView extends BaseView {
    void showNutriClassify(List<ClassfyNutriBean> nutriBeans);
}
