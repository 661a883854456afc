/*
 * Requests a list of ExpensesBean entries for ExpensesDuringActivity, which is also the
 * ExpensesView. The caller's map goes to ExpensesRepository.getExpenses, and the inherited
 * mManager runs the call through a ProgressObserver. On success the observer passes the list to
 * showExpenses. An exception or an error response reaches showErrorView as one message string.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ExpensesApi;
import com.norvoria.motherandbaby.contract.ExpensesView;
import com.norvoria.motherandbaby.api.impl.ExpensesRepository;
import com.norvoria.motherandbaby.entity.tools.lessons.ExpensesBean;
import com.norvoria.motherandbaby.module.tools.lessons.activity.ExpensesDuringActivity;

import java.util.List;
import java.util.Map;

public class ExpensesDuringPresenter extends BasePresenter {
    private ExpensesApi model;
    private ExpensesView view;
    /**
     * Passing the activity to super makes it the presenter context, and assigning it to view
     * requires it to implement ExpensesView.
     */
    public ExpensesDuringPresenter(ExpensesDuringActivity activity) {
        super(activity);
        view = activity;
        model = new ExpensesRepository();
    }

    /**
     * The map is forwarded unchanged as the request parameters, so any paging or filter keys must
     * already be in it.
     */
    public void loadExpenses(Map<String,Object> map){
        mManager.http(model.getExpenses(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<ExpensesBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ExpensesBean>> baseResponseBean) {
                // The list is handed over as returned, and an empty or null data field is not
                // checked here.
                view.showExpenses(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                view.showErrorView(baseResponseBean.getMsg());
            }
        },"onExpensesList"));

    }
}
