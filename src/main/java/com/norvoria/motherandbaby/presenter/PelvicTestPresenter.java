/*
 * Submits a pelvic test form and shows its result: submitPelvicTest sends the FormBodys to the
 * PelvicTestRepository model through mManager.http under the presenter's lifecycle provider. On
 * success it passes the returned PelvicTestBean to showPelvicTestResult. Failures, whether a
 * response bean or an ApiException, go to showMessage with the extracted text and the errorMessage
 * argument.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.PelvicTestApi;
import com.norvoria.motherandbaby.contract.PelvicTestView2;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicTestBean;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicTestActivity;
import com.norvoria.motherandbaby.api.impl.PelvicTestRepository;
import com.norvoria.motherandbaby.network.ProgressObserver;

public class PelvicTestPresenter extends BasePresenter {

    private PelvicTestView2 view;//界面接口

    private PelvicTestApi model;

    public PelvicTestPresenter(PelvicTestActivity view) {
        // The activity is the base context and, through the PelvicTestView2 field, the target of
        // the result and of every message.
        super(view);
        this.view = view;
        this.model = new PelvicTestRepository();
    }

    public void submitPelvicTest(FormBodys bodys) {
        mManager.http(model.submitPelvicTest(bodys), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<PelvicTestBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<PelvicTestBean> result) {
                // getData() is passed on without a null check.
                view.showPelvicTestResult(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {
                // Uses the response msg as the first argument; onError below swaps in the
                // exception's display message.
                view.showMessage(result.getMsg(), errorMessage);
            }

            @Override
            public void onError(ApiException e, String errorMessage) {
                view.showMessage(e.getDisplayMessage(), errorMessage);
            }
        }, "onPelvicTest"));
    }
}
