/*
 * Loads coupon statistics for the consultation coupon screen. loadCouponStatistics sends the query
 * map through the CouponStatApi model and mManager.http with the lifecycle provider. On success
 * its ProgressObserver passes a single CouponStaBean to showCouponStat; on failure it passes a
 * message and tag to showMessage.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.api.impl.CouponStatApiImpl;
import com.norvoria.motherandbaby.contract.CouponStatApi;
import com.norvoria.motherandbaby.contract.CouponStatView;
import com.norvoria.motherandbaby.entity.consulta.CouponStaBean;
import com.norvoria.motherandbaby.module.consulta.activity.MyCouponActivity;

import java.util.Map;

/**
 * 我的卡券统计(咨询)
 */
public class MyCouponPresenter2 extends BasePresenter {
    /**
     * Typed as CouponStatView although the constructor takes MyCouponActivity, so that activity
     * must implement the contract.
     */
    private CouponStatView view;
    private CouponStatApi model;

    public MyCouponPresenter2(MyCouponActivity view) {
        super(view);
        this.view = view;
        this.model = new CouponStatApiImpl();
    }

    /**
     * The response data is one statistics object rather than a list, and it reaches the view
     * without any checks here.
     */
    public void loadCouponStatistics(Map<String, Object> map) {
        mManager.http(model.getCouponStats(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<CouponStaBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<CouponStaBean> result) {
                        view.showCouponStat(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // Exception text and a failed response's msg are handled the same way, each
                    // shown with the listener's tag.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String tag) {
                        view.showMessage(result.getMsg(), tag);
                    }
                }, "onCouponSta"));
    }
}
