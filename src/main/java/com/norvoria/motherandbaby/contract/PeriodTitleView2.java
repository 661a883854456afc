/*
 * View contract extending BaseView that receives the PeriodTitle list to display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.home.PeriodTitle;

import java.util.List;

/**
 * 孕育期大标题
 */
public interface PeriodTitleView2 extends BaseView{

    void showPeriodTitles(List<PeriodTitle> periodTitles);
}
