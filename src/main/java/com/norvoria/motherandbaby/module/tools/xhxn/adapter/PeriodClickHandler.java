/*
 * Mirrors the package handler for period taps. It toggles the tapped period and clears any other
 * selected period. It then marks each package unavailable unless period:package is in
 * selectedSkus, refreshes both adapters and reports to the callback. Because MealAdapter hides
 * status-2 packages, choosing a period shrinks the visible package list to those offered with it.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.adapter;

import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnPackage;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnPeriod;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnSku;

import java.util.List;

/**
 * 处理期数的点击逻辑，根据期数状态调整套餐的状态
 */
public class PeriodClickHandler implements PeriodAdapter.OnPeriodClickListener {
    private PeriodAdapter periodAdapter;
    private MealAdapter mealAdapter;
    private List<XhxnSku> selectedSkus;
    private PeriodSelectionCallback callback;

    /**
     * 期数选择回调接口
     */
    public interface PeriodSelectionCallback {
        void onSelectionChanged(boolean hasSelection);

        void onSkuUpdated(XhxnPeriod selectedPeriod, XhxnPackage selectedPackage);
    }

    public PeriodClickHandler(
            PeriodAdapter periodAdapter,
            MealAdapter mealAdapter,
            List<XhxnSku> selectedSkus,
            PeriodSelectionCallback callback) {
        this.periodAdapter = periodAdapter;
        this.mealAdapter = mealAdapter;
        this.selectedSkus = selectedSkus;
        this.callback = callback;
    }

    @Override
    public void onPeriodClick(XhxnPeriod xhxnPeriod) {
        // Disabled periods ignore taps.
        if (xhxnPeriod.getStatus() == 2) return;
        for (XhxnPeriod period : periodAdapter.getPeriods()) {
            if (period.getPeriod_id() == xhxnPeriod.getPeriod_id()) {
                period.setStatus(period.getStatus() == 0 ? 1 : 0);
                if (period.getStatus() == 1) {
                    periodAdapter.setSelectedPeriod(period);
                } else {
                    periodAdapter.setSelectedPeriod(null);
                }
            } else {
                // Other periods drop to 0 unless they are unavailable, so at most one period is
                // selected.
                period.setStatus(period.getStatus() == 2 ? 2 : 0);
            }
        }
        periodAdapter.notifyDataSetChanged();
        boolean isSelected = false;
        for (XhxnPackage mealPackage : mealAdapter.getPackages()) {
            StringBuffer strBuffer = new StringBuffer();
            // The key always uses the tapped period's id: period 5 with package 3 gives 5:3.
            strBuffer.append(xhxnPeriod.getPeriod_id()).append(":").append(mealPackage.getPackage_id());
            XhxnSku xhxnSku = new XhxnSku(strBuffer.toString());
            // If the tapped object is not now selected, every package becomes available again:
            // status 2 turns into 0, and a selected package stays at 1.
            if (xhxnPeriod.getStatus() == 1) {
                if (!selectedSkus.contains(xhxnSku)) {
                    mealPackage.setStatus(2);
                } else {
                    mealPackage.setStatus(mealPackage.getStatus() == 1 ? 1 : 0);
                    // isSelected becomes true once any package stays available; it stays false
                    // when no package does, and also when the package list is empty.
                    isSelected = true;
                }
            } else {
                mealPackage.setStatus(mealPackage.getStatus() == 1 ? 1 : 0);
                isSelected = true;
            }
        }
        mealAdapter.notifyDataSetChanged();
        if (callback != null) {
            callback.onSelectionChanged(isSelected);
            callback.onSkuUpdated(
                    periodAdapter.getSelectedPeriod(), mealAdapter.getSelectedPackage());
        }
    }
}
