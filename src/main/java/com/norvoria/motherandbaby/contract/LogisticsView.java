/*
 * View contract extending BaseView that receives a single LogisticsDetails object to show.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.integral.LogisticsDetails;

/**
 * 物流等能力接口
 */
public interface LogisticsView extends BaseView{

    void showLogisticsDetails(LogisticsDetails logisticsDetails);
}
