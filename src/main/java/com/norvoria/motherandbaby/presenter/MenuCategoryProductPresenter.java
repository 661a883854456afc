/*
 * Loads the products of one menu category for its activity. loadMenuCategory passes the caller's
 * params to the CategoryProductRemote model and runs the request through mManager.http, bound to
 * the activity's lifecycle. The ProgressObserver hands the product list to showCategoryProducts,
 * or any failure text to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.CategoryProductView;
import com.norvoria.motherandbaby.contract.CategoryProductApi;
import com.norvoria.motherandbaby.api.impl.CategoryProductRemote;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.integral.CategoryProduct;
import com.norvoria.motherandbaby.module.integral.activity.MenuCategoryProductActivity;

import java.util.List;
import java.util.Map;

public class MenuCategoryProductPresenter extends BasePresenter {


    private CategoryProductView view;
    private CategoryProductApi model;

    /**
     * The activity serves both as the base presenter's context and as the view, so it has to
     * implement CategoryProductView.
     */
    public MenuCategoryProductPresenter(MenuCategoryProductActivity surpriseActivity) {
        super(surpriseActivity);
        view = surpriseActivity;
        model = new CategoryProductRemote();
    }

    public void loadMenuCategory(Map<String, Object> params) {
        mManager.http(model.getCategoryProducts(params), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<List<CategoryProduct>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<CategoryProduct>> responseBean) {
                view.showCategoryProducts(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException ex, String tag) {
                // A thrown ApiException and an error response both end in showErrorView: one with
                // the exception's display text, the other with the server message.
                view.showErrorView(ex.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String tag) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "onMenuCategory"));
    }

}
