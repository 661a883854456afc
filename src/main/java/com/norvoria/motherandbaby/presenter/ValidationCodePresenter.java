/*
 * Submits a baby relationship form for ValidationCodeActivity and returns the reply as a Gson
 * JsonObject, so the view reads its fields rather than this presenter. The form goes to
 * JsonFormRemote through mManager.http with the presenter's lifecycle provider. Failures call
 * showMessage with the message and desc instead of an error view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.api.impl.JsonFormRemote;
import com.norvoria.motherandbaby.contract.JsonObjectApi;
import com.norvoria.motherandbaby.contract.JsonObjectView;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.module.inoculation.activity.ValidationCodeActivity;

public class ValidationCodePresenter extends BasePresenter {
    private JsonObjectApi model;
    private JsonObjectView view;

    /**
     * The activity is stored as a JsonObjectView, which it must implement. The model is created
     * once.
     */
    public ValidationCodePresenter(ValidationCodeActivity view) {
        super(view);
        this.view = view;
        model = new JsonFormRemote();
    }

    public void submitBabyRelationship(FormBodys bodys) {
        mManager.http(model.submitBabyRelationship(bodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<JsonObject>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<JsonObject> baseResponseBean) {
                        // No parsing happens here: the JsonObject is passed untouched, so a change
                        // in the reply's shape only affects the view's code.
                        view.showJson(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String desc) {
                        view.showMessage(e.getDisplayMessage(), desc);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String desc) {
                        view.showMessage(baseResponseBean.getMsg(), desc);
                    }
                }, "onValidationCode"));
    }
}
