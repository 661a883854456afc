/*
 * View contract extending BaseView that receives a single BabyGrowth record to show.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.home.BabyGrowth;

/**
 * 宝宝成长记录能力接口
 */
public interface BabyGrowthView extends BaseView{

    void showBabyGrowth(BabyGrowth babyGrowth);
}
