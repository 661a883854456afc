/*
 * Fetches one PreTestReportData for PreTestReportActivity and passes it to showPreTestReport. The
 * request sends no arguments. Failures show an error view with either the exception's display
 * message or the reply's msg.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.PreTestRemote;
import com.norvoria.motherandbaby.contract.PreTestReportApi;
import com.norvoria.motherandbaby.contract.PreTestReportView2;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.tools.pretest.PreTestReportData;
import com.norvoria.motherandbaby.module.tools.pretext.activity.PreTestReportActivity;

public class PreTestReportPresenter extends BasePresenter {

    private PreTestReportApi model;
    private PreTestReportView2 view;

    /**
     * The activity is stored as PreTestReportView2, which it must implement. The model is built
     * once.
     */
    public PreTestReportPresenter(PreTestReportActivity view) {
        super(view);
        this.view = view;
        model = new PreTestRemote();
    }

    /**
     * Each call starts a fresh request through mManager.http, bound to the presenter's lifecycle
     * provider.
     */
    public void loadPreTestReport() {
        mManager.http(model.fetchPreTestReport(), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<PreTestReportData>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<PreTestReportData> baseResponseBean) {
                        view.showPreTestReport(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String desc) {
                        // desc is not passed on in either error path.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String desc) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onPreTestReport"));
    }
}
