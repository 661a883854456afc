/*
 * Submits a baby-switch form for the inoculation screen and reports the result to that same
 * activity. The activity serves two roles: it is the lifecycle source passed to the base
 * presenter, and it is the ResultTextView. submitBabyChange sends the FormBodys through the JSON
 * form API with mManager.http. The ProgressObserver then sends success to showResultText and both
 * kinds of failure to showMessage.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.module.inoculation.activity.BabyChangeActivity;
import com.norvoria.motherandbaby.contract.JsonFormApi;
import com.norvoria.motherandbaby.contract.ResultTextView;
import com.norvoria.motherandbaby.network.ProgressObserver;

/**
 * 切换宝宝
 */
public class BabyChangePresenter extends BasePresenter {


    private ResultTextView view;
    private JsonFormApi model;

    public BabyChangePresenter(BabyChangeActivity activity) {
        super(activity);
        this.view = activity;
        // The full package name is needed because the imported JsonFormApi is the contract
        // interface, and this implementation class has the same simple name.
        this.model = new com.norvoria.motherandbaby.api.impl.JsonFormApi();
    }

    public void submitBabyChange(FormBodys map) {
        mManager.http(model.submitJsonForm(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<JsonObject>() {
            @Override
            public void onLoadingResult(BaseResponseBean<JsonObject> result) {
                // Only the response message reaches the view; the JsonObject payload in the
                // response is never read.
                view.showResultText(result.getMsg());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(), tag);
            }
        }, "onBabyChange"));
    }
}
