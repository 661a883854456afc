/*
 * View contract extending BaseView that receives a HomePrepregnancy list to display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.home.HomePrepregnancy;

import java.util.List;

/**
 * 孕产知识等能力接口
 */
public interface PrepregnancyView extends BaseView{

    void showPrepregnancies(List<HomePrepregnancy> prepregnancyList);
}
