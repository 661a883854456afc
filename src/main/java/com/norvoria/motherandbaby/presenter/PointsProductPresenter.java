/*
 * Handles the points-product detail screen: loading one product, favoriting it and adding it to
 * the shopping cart, all through PointProductModelImpl and the inherited mManager. Every call
 * wraps its request in a ProgressObserver. Product loading reads the PointProduct data. The
 * favorite and cart calls ignore their JsonObject data and pass on only the msg text. All error
 * paths go to showMessage with the display or msg text plus the observer's message, and the calls
 * do not depend on each other's order.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.module.integral.activity.PointsProductDetailsActivity;
import com.norvoria.motherandbaby.contract.PointProductDetailView;
import com.norvoria.motherandbaby.contract.ProductApi;
import com.norvoria.motherandbaby.api.impl.PointProductModelImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

/**
 * 积分 presenter
 */
public class PointsProductPresenter extends BasePresenter {
    /**
     * The detail activity, used through PointProductDetailView; it receives the product, the
     * favorite result and the cart result through separate methods.
     */
    private PointProductDetailView view;
    private ProductApi model;

    public PointsProductPresenter(PointsProductDetailsActivity activity) {
        super(activity);
        this.view = activity;
        model = new PointProductModelImpl();
    }

    public void loadProductInfo(Map<String, Object> maps) {
        // The map is sent unchanged; on success the PointProduct from getData goes to
        // showPointProduct.
        mManager.http(model.fetchProduct(maps), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<PointProduct>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<PointProduct> responseBean) {
                        view.showPointProduct(responseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException ex, String message) {
                        view.showMessage(ex.getDisplayMessage(), message);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String message) {
                        view.showMessage(responseBean.getMsg(), message);
                    }
                }, "onGetProductInfo"));
    }

    //商品收藏（取消收藏）
    public void loveProduct(FormBodys formBody) {
        // This method does not branch on favorite state; it sends the caller's form as is and
        // shows the server's msg text on success.
        mManager.http(model.addShopFavorite(formBody), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<JsonObject>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<JsonObject> responseBean) {
                        view.showResultMessage(responseBean.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException ex, String message) {
                        view.showMessage(ex.getDisplayMessage(), message);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String message) {
                        view.showMessage(responseBean.getMsg(), message);
                    }
                }, "onProductLove"));
    }

    //加入购物车
    public void addToCart(FormBodys formBody) {
        // On success the msg text reaches the view through showFailureMessage, and the JsonObject
        // data is not read.
        mManager.http(model.addToShoppingCart(formBody), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<JsonObject>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<JsonObject> responseBean) {
                        view.showFailureMessage(responseBean.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException ex, String message) {
                        view.showMessage(ex.getDisplayMessage(), message);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String message) {
                        view.showMessage(responseBean.getMsg(), message);
                    }
                }, "onAddProductCart"));
    }
}
