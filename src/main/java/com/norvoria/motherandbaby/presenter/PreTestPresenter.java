/*
 * Submits the answers to the pre-pregnancy test through a PreTestApiImpl model and passes the
 * resulting report to PreTestMainActivity, which acts as the PreTestReportView. The single request
 * runs through mManager.http with a ProgressObserver. The report from getData() goes to
 * showPreTestReport, and either kind of failure goes to showMessage with the request tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.PreTestReportView;
import com.norvoria.motherandbaby.contract.PreTestApi;
import com.norvoria.motherandbaby.api.impl.PreTestApiImpl;
import com.norvoria.motherandbaby.entity.tools.pretest.PreTestReportData;
import com.norvoria.motherandbaby.module.tools.pretext.activity.PreTestMainActivity;

public class PreTestPresenter extends BasePresenter {
    // 孕前测试页面视图
    private PreTestReportView view;
    // 孕前测试页面模型
    private PreTestApi model;

    public PreTestPresenter(PreTestMainActivity activity) {
        super(activity);
        this.view = activity;
        model = new PreTestApiImpl();
    }

    /**
     * 孕前测试报告
     *
     * @param formBodys 孕前测试问答测评
     */
    public void loadPreTestReport(FormBodys formBodys) {
        // Loading the report is a submission: the form body with the answers is posted and the
        // report comes back as the response. Each call therefore sends the full set of answers
        // again.
        mManager.http(model.submitPrePregnancyReport(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<PreTestReportData>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<PreTestReportData> baseResponseBean) {
                        // The report object is passed on as returned, with no null check here.
                        view.showPreTestReport(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showMessage(baseResponseBean.getMsg(), tag);
                    }
                }, "onPreTestMain")
        );
    }
}
