/*
 * Loads two product lists for PointsMallActivity, which is both the context and the
 * PointProductView: hot products via fetchRecommendedProducts and point products via
 * fetchPointProducts on a PointProductApiImpl model. Both calls go through the inherited mManager
 * with a ProgressObserver whose success callback is a lambda that forwards the raw response to a
 * private handler. Each handler casts getData() to a raw List before passing it to the view. Both
 * calls share the same showMessage error path.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.PointProductApi;
import com.norvoria.motherandbaby.contract.PointProductView;
import com.norvoria.motherandbaby.api.impl.PointProductApiImpl;
import com.norvoria.motherandbaby.module.integral.activity.PointsMallActivity;

import java.util.List;
import java.util.Map;

/**
 * 积分商城 presenter
 */

public class PointsMallPresenter extends BasePresenter {

    private PointProductView view;
    private PointProductApi model;

    public PointsMallPresenter(PointsMallActivity activity) {
        super(activity);
        view = activity;
        model = new PointProductApiImpl();
    }

    /**
     * 热销商品列表
     */
    public void loadHotProducts(Map<String, Object> params) {
        // The lambda in the next argument compiles only because the success listener has a single
        // abstract method. With no type argument given, the response bean arrives raw.
        mManager.http(model.fetchRecommendedProducts(params), getLifecycleProvider(),
                new ProgressObserver(mContext,
                        baseResponseBean -> handleHotProducts(baseResponseBean),
                        new OnLoadingErrorListener() {
                            @Override
                            public void onError(ApiException apiException, String errorStr) {
                                // Product-list failures show a message with errorStr, not an error
                                // view. Both error callbacks behave the same way.
                                view.showMessage(apiException.getDisplayMessage(), errorStr);
                            }

                            @Override
                            public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                                view.showMessage(baseResponseBean.getMsg(), errorStr);
                            }
                        }, "onHotProductList"));
    }

    /**
     * The unchecked cast to a raw List passes null through, but throws ClassCastException if the
     * data is not a List. Element types are not checked here, so a wrong element type fails only
     * later, where the view reads it.
     */
    private void handleHotProducts(BaseResponseBean responseBean) {
        view.showRecommendedProducts((List) responseBean.getData());
    }

    /**
     * 积分商品列表
     */
    public void loadPointProducts(Map<String, Object> params) {
        mManager.http(model.fetchPointProducts(params), getLifecycleProvider(),
                new ProgressObserver(mContext,
                        baseResponseBean -> handlePointProducts(baseResponseBean),
                        new OnLoadingErrorListener() {
                            @Override
                            public void onError(ApiException apiException, String errorStr) {
                                view.showMessage(apiException.getDisplayMessage(), errorStr);
                            }

                            @Override
                            public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                                view.showMessage(baseResponseBean.getMsg(), errorStr);
                            }
                        }, "onPointProductList"));
    }

    /**
     * Same cast rules as handleHotProducts, feeding showPointProducts.
     */
    private void handlePointProducts(BaseResponseBean responseBean) {
        view.showPointProducts((List) responseBean.getData());
    }
}
