/*
 * View callback that receives the list of ExpensesBean items to display, on top of BaseView.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.lessons.ExpensesBean;

import java.util.List;

/**
 * 开销View
 *
 */
public interface ExpensesView extends BaseView {
    void showExpenses(List<ExpensesBean> expensesBeans);
}
