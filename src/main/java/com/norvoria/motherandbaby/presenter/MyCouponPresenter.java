/*
 * Loads the user's coupon list for a fragment. A parameter map goes to CouponListApiImpl through
 * the inherited mManager, and the CouponBean list from the response is handed to showCoupons. Any
 * failure ends in showErrorView with either the exception's display text or the response's msg.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.consulta.CouponBean;
import com.norvoria.motherandbaby.module.consulta.fragment.MyCouponFragment;
import com.norvoria.motherandbaby.contract.CouponApi;
import com.norvoria.motherandbaby.contract.CouponView;
import com.norvoria.motherandbaby.api.impl.CouponListApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 我的卡券 presenter
 */
public class MyCouponPresenter extends BasePresenter {

    private CouponView view;
    private CouponApi model;

    /**
     * Built from a fragment rather than an activity: the base class gets fragment.getActivity(),
     * which is null before the fragment is attached, so create this presenter only after
     * attachment.
     */
    public MyCouponPresenter(MyCouponFragment fragment) {
        super(fragment.getActivity());
        this.view = fragment;
        model = new CouponListApiImpl();
    }

    public void loadCoupons(Map<String, Object> maps) {
        // The map passes through unchanged, and the coupon list reaches the view without a null or
        // empty check.
        mManager.http(model.getCoupons(maps), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<CouponBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<CouponBean>> responseBean) {
                        view.showCoupons(responseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException ex, String message) {
                        view.showErrorView(ex.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String message) {
                        view.showErrorView(responseBean.getMsg());
                    }
                }, "onMyCoupon"));
    }
}
