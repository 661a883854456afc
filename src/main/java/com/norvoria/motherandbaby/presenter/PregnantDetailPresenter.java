/*
 * Submits a form for the pregnant detail screen through SimpleSubmitApi.submitForm, with an
 * UploadRemote as the model. On success only the server's message text reaches the view, as a tip.
 * On failure the message and the tag "onRestCode" go to showMessage.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.module.personal.activity.PregnantDetailActivity;
import com.norvoria.motherandbaby.contract.SimpleSubmitApi;
import com.norvoria.motherandbaby.contract.TipView;
import com.norvoria.motherandbaby.api.impl.UploadRemote;
import com.norvoria.motherandbaby.network.ProgressObserver;

public class PregnantDetailPresenter extends BasePresenter {
    private TipView view;
    private SimpleSubmitApi model;
    public PregnantDetailPresenter(PregnantDetailActivity activity) {
        super(activity);
        view = activity;
        model = new UploadRemote();
    }

    /**
     * The response data is never read; success is reported only through getMsg, so a null data
     * field has no effect here.
     */
    public void resetCode(FormBodys params) {
        mManager.http(model.submitForm(params), getLifecycleProvider(), new ProgressObserver<String>(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> tBaseResponseBean) {
                        view.showTip(tBaseResponseBean.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        // Keeping the tag lets the view tell this failure apart from other tagged
                        // calls it handles.
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                        view.showMessage(tBaseResponseBean.getMsg(), tag);
                    }
                }, "onRestCode"));
    }
}
