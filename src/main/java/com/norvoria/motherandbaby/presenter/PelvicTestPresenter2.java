/*
 * Drives the pelvic test report screen: it loads one PelvicTestBean and can turn on a training
 * scheme. Both calls build a request from PelvicFormRepository and hand it to mManager.http with
 * the activity's lifecycle provider and a ProgressObserver. The two calls report failure
 * differently. Loading the report ends in showErrorView, while enabling the scheme ends in
 * showMessage with its tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.PelvicTestView3;
import com.norvoria.motherandbaby.contract.PelvicTestApi2;
import com.norvoria.motherandbaby.api.impl.PelvicFormRepository;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicTestBean;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicTestReportActivity;

import java.util.Map;

public class PelvicTestPresenter2 extends BasePresenter {

    /**
     * A PelvicFormRepository created for each presenter; it builds both the report query and the
     * scheme update.
     */
    private PelvicTestApi2 model;

    private PelvicTestView3 view;


    public PelvicTestPresenter2(PelvicTestReportActivity activity) {
        super(activity);
        this.view = activity;
        this.model = new PelvicFormRepository();
    }

    /**
     * The query map is forwarded unchanged, and the report bean in data goes to showPelvicTest.
     * Either failure becomes a showErrorView message without a tag.
     */
    public void getPelvicTestReport(Map<String,Object> map){
        mManager.http(model.getPelvicTest(map), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<PelvicTestBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<PelvicTestBean> result) {
                view.showPelvicTest(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showErrorView(apiException.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onPelvicTestReport"));

    }

    /**
     * 开启盆底训练计划
     */
    public void enablePelvicScheme(FormBodys body){
        // Starting the scheme posts the form body through updatePelvicSolution, and the string data of
        // the reply is handed to the view.
        mManager.http(model.updatePelvicSolution(body), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> result) {
                view.showError(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                // Unlike the report load, a failure here goes to showMessage with the tag
                // onEnablePelvicScheme, so the view can tell this request apart from others.
                view.showMessage(apiException.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                // A reply marked as failed shows its msg with the same tag.
                view.showMessage(result.getMsg(),tag);
            }
        }, "onEnablePelvicScheme"));
    }
}
