/*
 * Loads the user's transaction list for MyIntegralListActivity. The query map is sent through
 * TransactionRemote, and the request goes to mManager.http with the presenter's lifecycle
 * provider. A good reply passes a List of Transactions to showTransactions. Both failure callbacks
 * reduce to showErrorView with one message string.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.TransactionRemote;
import com.norvoria.motherandbaby.contract.TransactionsApi;
import com.norvoria.motherandbaby.contract.TransactionsView;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.personal.Transactions;
import com.norvoria.motherandbaby.module.personal.activity.MyIntegralListActivity;

import java.util.List;
import java.util.Map;

public class MyIntegralListPresenter extends BasePresenter {
    private TransactionsApi model;
    private TransactionsView view;

    /**
     * The activity serves as both the base view and the TransactionsView. The model is set up here
     * once.
     */
    public MyIntegralListPresenter(MyIntegralListActivity view) {
        super(view);
        this.view = view;
        model = new TransactionRemote();
    }

    public void loadIntegralList(Map<String, Object> map) {
        mManager.http(model.fetchTransactions(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<Transactions>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<Transactions>> baseResponseBean) {
                        // Any paging is left to the map and the view, and the list is passed on
                        // whole.
                        view.showTransactions(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String desc) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String desc) {
                        // For an error reply, only the server msg is shown. desc and the data are
                        // dropped.
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onMyIntegralList"));
    }
}
