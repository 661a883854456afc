/*
 * View callback that receives the list of ClassfyStageBean entries, extending the framework
 * BaseView contract.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyStageBean;

import java.util.List;

public interface ClassifyStageView extends BaseView {
    void showClassifyStages(List<ClassfyStageBean> mData);
}
