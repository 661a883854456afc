/*
 * Single callback that receives a PeriodTitle list for display; it adds nothing else to BaseView.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.home.PeriodTitle;

import java.util.List;

public interface PeriodTitleView extends BaseView {

    // 显示孕期标题
    void showPeriodTitles(List<PeriodTitle> titles);
}
