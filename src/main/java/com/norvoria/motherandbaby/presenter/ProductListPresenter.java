/*
 * Loads point products and the product menu categories for the product list activity. Both methods
 * follow the same path: the query map goes to a model call, and the request runs through the
 * inherited mManager.http with the lifecycle provider. A ProgressObserver then routes success data
 * or an error text back to the activity. Nothing here orders the two requests; each can be issued
 * on its own.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.PointProductApiImpl2;
import com.norvoria.motherandbaby.contract.PointProductApi3;
import com.norvoria.motherandbaby.contract.PointProductView3;
import com.norvoria.motherandbaby.entity.integral.CategoryProduct;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.module.integral.activity.ProductListActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class ProductListPresenter extends BasePresenter {

    /**
     * The activity itself; ProductListActivity must implement PointProductView3.
     */
    private PointProductView3 view;
    private PointProductApi3 model;

    public ProductListPresenter(ProductListActivity activity) {
        super(activity);
        this.view = activity;
        this.model = new PointProductApiImpl2();
    }

    /**
     * Products go to showPointProducts, and both failure paths feed showErrorView.
     */
    public void loadProducts(Map<String, Object> map) {
        mManager.http(model.getPointProducts(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<PointProduct>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<PointProduct>> response) {
                        // Data is forwarded unchecked, so an empty or null list reaches the view
                        // as is.
                        view.showPointProducts(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showErrorView(mHttpResulte.getMsg());
                    }
                }, "onProductList"));
    }

    /**
     * Categories go to showProductCategories. Failures go to showProductError rather than
     * showErrorView, so a category failure is reported separately from a product list failure.
     */
    public void loadMenuCategories(Map<String, Object> map) {
        mManager.http(model.getCategoryProducts(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<CategoryProduct>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<CategoryProduct>> response) {
                        view.showProductCategories(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        view.showProductError(e.getMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showProductError(mHttpResulte.getMsg());
                    }
                }, "onMenuCategory"));
    }
}
