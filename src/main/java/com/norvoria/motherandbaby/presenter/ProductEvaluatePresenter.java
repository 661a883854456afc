/*
 * Submits a product review for ProductEvaluateActivity through a PayRemote model and returns the
 * server's reply. submitProductEvaluate hands updateShopReview's request to mManager.http. On
 * success it shows a toast and then passes the JsonObject payload to showJsonResult; a failure
 * reaches showMessage with the tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.calvatra.framlib.util.ToastUtils;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.api.impl.PayRemote;
import com.norvoria.motherandbaby.contract.JsonApi;
import com.norvoria.motherandbaby.contract.JsonView;
import com.norvoria.motherandbaby.module.integral.activity.ProductEvaluateActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

public class ProductEvaluatePresenter extends BasePresenter {
    private JsonApi model;
    private JsonView view;

    public ProductEvaluatePresenter(ProductEvaluateActivity view) {
        super(view);
        this.view = view;
        model = new PayRemote();
    }

    public void submitProductEvaluate(FormBodys form){
        mManager.http(model.updateShopReview(form), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<JsonObject>() {
                    // The toast is raised here, before the view is called, so the msg is shown
                    // even when the payload is null.
                    @Override
                    public void onLoadingResult(BaseResponseBean<JsonObject> response) {
                        ToastUtils.showToast(response.getMsg());
                        view.showJsonResult(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // A failure only shows a message; showJsonResult is not called, so the view
                    // gets no payload on this path.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showMessage(response.getMsg(), tag);
                    }
                }, "onProductEvaluate"));
    }
}
