/*
 * View callback that receives the prenatal education list as one PrenatalList object.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.education.PrenatalList;

/**
 *描 述：胎教列表
 */
public interface PrenatalListView extends BaseView {

    void showPrenatalList(PrenatalList prenatalList);

}
