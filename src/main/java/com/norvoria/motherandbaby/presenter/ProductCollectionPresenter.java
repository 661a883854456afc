/*
 * Handles the favorites list of point products: it loads the collected products and removes
 * collections. Each is a request through the PointRemote model, passed to mManager.http under the
 * activity's lifecycle. A ProgressObserver routes results. The load sends the list to
 * showPointProducts and its failures to showErrorView, while a delete reports only the server
 * message and sends its failures to showMessage.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.PointProductApi2;
import com.norvoria.motherandbaby.contract.PointProductListView;
import com.norvoria.motherandbaby.api.impl.PointRemote;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.module.integral.activity.ProductCollectionActivity;

import java.util.List;
import java.util.Map;

public class ProductCollectionPresenter extends BasePresenter {


    private PointProductListView view;
    private PointProductApi2 model;

    public ProductCollectionPresenter(ProductCollectionActivity collectionActivity) {
        super(collectionActivity);
        view = collectionActivity;
        model = new PointRemote();
    }

    public void deleteCollection(Map<String, Object> params) {
        // The delete reply is typed as a JsonObject, but only its message is used; the object
        // itself is never read.
        mManager.http(model.deleteShopFavorite(params), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<JsonObject>() {
            @Override
            public void onLoadingResult(BaseResponseBean<JsonObject> responseBean) {
                // No item id or position comes back here, only the message, so any change to the
                // displayed list must rely on what the caller already knows.
                view.showErrorMessage(responseBean.getMsg());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException ex, String tag) {
                view.showMessage(ex.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String tag) {
                view.showMessage(responseBean.getMsg(), tag);
            }
        }, "onDeteleCollection"));
    }

    public void loadProductCollection(Map<String, Object> params) {
        mManager.http(model.getShopFavorites(params), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<List<PointProduct>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<PointProduct>> responseBean) {
                // The list is passed on unchecked, so an empty favorites list reaches the view as
                // is.
                view.showPointProducts(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException ex, String tag) {
                view.showErrorView(ex.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String tag) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "onProductCollection"));
    }

}
