/*
 * Sends three independent form requests from the QR code screen through the FeedbackRepository
 * model: bindCourse calls updateScanCourse, bindExpert calls bindExpert, and signActivity calls
 * submitActivitySign. Each runs through mManager.http with the presenter's lifecycle provider and
 * its own ProgressObserver tag. On success none of them reads the response data; each hands the
 * response msg to a different VerifyCodeView method, and bindExpert also passes the caller's
 * expert id along. All failures use the same showMessage call with the extracted text and the
 * errorMessage argument.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.FormRequestApi;
import com.norvoria.motherandbaby.contract.VerifyCodeView;
import com.norvoria.motherandbaby.api.impl.FeedbackRepository;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.view.comqrcode.QRCodeActivity;

public class QRCodePresenter extends BasePresenter {

    private VerifyCodeView view;//界面接口

    private FormRequestApi model;

    public QRCodePresenter(QRCodeActivity view) {
        super(view);
        this.view = view;
        this.model = new FeedbackRepository();
    }

    public void bindCourse(FormBodys bodys) {
        mManager.http(model.updateScanCourse(bodys), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> result) {
                // Success is reported with getMsg(), the response text, not getData(); the same
                // holds for the other two methods.
                view.showVerifyResult(result.getMsg());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {
                view.showMessage(result.getMsg(), errorMessage);
            }

            @Override
            public void onError(ApiException e, String errorMessage) {
                view.showMessage(e.getDisplayMessage(), errorMessage);
            }
        }, "onBindCourse"));
    }

    /**
     * expertId is not placed in the request body here; it is captured by the success callback and
     * only handed back to the view with the response message.
     */
    public void bindExpert(FormBodys bodys, long expertId) {
        mManager.http(model.bindExpert(bodys), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> result) {
                // Runs after the request completes and uses the value given at call time, so
                // bindExpert(bodys, 42) ends in showCountdown(msg, 42).
                view.showCountdown(result.getMsg(), expertId);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {
                view.showMessage(result.getMsg(), errorMessage);
            }

            @Override
            public void onError(ApiException e, String errorMessage) {
                view.showMessage(e.getDisplayMessage(), errorMessage);
            }
        }, "onBindExpert"));
    }

    public void signActivity(FormBodys bodys) {
        mManager.http(model.submitActivitySign(bodys), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> result) {
                // Uses showSendCodeResult, a separate view method from bindCourse's
                // showVerifyResult, so the two success paths can change independently.
                view.showSendCodeResult(result.getMsg());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {
                view.showMessage(result.getMsg(), errorMessage);
            }

            @Override
            public void onError(ApiException e, String errorMessage) {
                view.showMessage(e.getDisplayMessage(), errorMessage);
            }
        }, "onSignActivity"));
    }
}
