/*
 * Keeps the package and period choices consistent when a package tag is tapped. It toggles the
 * tapped package and resets the others. It then marks each period unavailable unless the pair
 * period:package is in the shared selectedSkus list, refreshes both adapters and reports the
 * outcome to the callback. Statuses live on the adapters' own list objects, so this class and
 * PeriodClickHandler steer each other through those shared objects.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.adapter;

import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnPackage;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnPeriod;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnSku;

import java.util.List;

/**
 * 处理套餐的点击逻辑，根据套餐的状态调整期数的状态
 */
public class MealClickHandler implements MealAdapter.OnMealClickListener {
    private PeriodAdapter periodAdapter;
    private MealAdapter mealAdapter;
    private List<XhxnSku> selectedSkus;
    private MealSelectionCallback callback;

    /**
     * 套餐选择回调接口
     */
    public interface MealSelectionCallback {
        void onSelectionChanged(boolean hasSelection);

        void onSkuUpdated(XhxnPeriod selectedPeriod, XhxnPackage selectedPackage);
    }

    public MealClickHandler(
            PeriodAdapter periodAdapter,
            MealAdapter mealAdapter,
            List<XhxnSku> selectedSkus,
            MealSelectionCallback callback) {
        this.periodAdapter = periodAdapter;
        this.mealAdapter = mealAdapter;
        this.selectedSkus = selectedSkus;
        this.callback = callback;
    }

    @Override
    public void onMealClick(XhxnPackage xhxnPackage) {
        // Unavailable packages ignore taps, and both lists stay untouched.
        if (xhxnPackage.getStatus() == 2) return;
        for (XhxnPackage mealPackage : mealAdapter.getPackages()) {
            // Matching is by package_id, so the list's own copy is toggled even when the tapped
            // object is another instance with the same id.
            if (mealPackage.getPackage_id() == xhxnPackage.getPackage_id()) {
                mealPackage.setStatus(mealPackage.getStatus() == 0 ? 1 : 0);
                if (mealPackage.getStatus() == 1) {
                    mealAdapter.setSelectedPackage(mealPackage);
                } else {
                    mealAdapter.setSelectedPackage(null);
                }
            } else {
                // Other packages lose any earlier selection but keep status 2, so at most one
                // package is selected.
                mealPackage.setStatus(mealPackage.getStatus() == 2 ? 2 : 0);
            }
        }
        mealAdapter.notifyDataSetChanged();
        boolean isSelected = false;
        for (XhxnPeriod period : periodAdapter.getPeriods()) {
            StringBuffer strBuffer = new StringBuffer();
            // The key is period_id, a colon, then package_id: period 5 with package 3 gives 5:3.
            // With only 5:3 listed, selecting package 3 keeps period 5 available and sets period 6
            // to 2. contains depends on XhxnSku equality for this key.
            strBuffer.append(period.getPeriod_id()).append(":").append(xhxnPackage.getPackage_id());
            XhxnSku xhxnSku = new XhxnSku(strBuffer.toString());
            if (xhxnPackage.getStatus() == 1) {
                if (!selectedSkus.contains(xhxnSku)) {
                    period.setStatus(2);
                } else {
                    period.setStatus(period.getStatus() == 1 ? 1 : 0);
                    isSelected = true;
                }
            } else {
                period.setStatus(period.getStatus() == 1 ? 1 : 0);
                isSelected = true;
            }
        }
        periodAdapter.notifyDataSetChanged();
        if (callback != null) {
            callback.onSelectionChanged(isSelected);
            callback.onSkuUpdated(
                    periodAdapter.getSelectedPeriod(), mealAdapter.getSelectedPackage());
        }
    }
}
