/*
 * Submits an expert evaluation form and reports the outcome to the evaluating activity.
 * submitEvaluation passes the form body to the model and runs the request through the inherited
 * mManager.http, bound to the lifecycle provider. The ProgressObserver's listeners then call back
 * into the view: with the server message on success, or with a message plus info string on either
 * failure path.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.FormSubmitApiImpl2;
import com.norvoria.motherandbaby.contract.FormApi3;
import com.norvoria.motherandbaby.contract.ResultView3;
import com.norvoria.motherandbaby.module.consulta.activity.EvaluateExpertActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

public class EvaluateExpertPresenter extends BasePresenter{

    /**
     * The activity itself; the constructor's assignment requires EvaluateExpertActivity to
     * implement ResultView3.
     */
    private ResultView3 view;
    private FormApi3 model;

    public EvaluateExpertPresenter(EvaluateExpertActivity activity) {
        super(activity);
        this.view = activity;
        this.model = new FormSubmitApiImpl2();
    }

    /**
     * Only the response message is used on success; the String payload of the response is ignored.
     */
    public void submitEvaluation(FormBodys formBodys){
        mManager.http(model.submitForm(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> response) {
                        view.showResultMessage(response.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        view.showMessage(e.getDisplayMessage() , info);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showMessage(mHttpResulte.getMsg() , info);
                    }
                }, "onEvaluateExpert"));
    }
}
