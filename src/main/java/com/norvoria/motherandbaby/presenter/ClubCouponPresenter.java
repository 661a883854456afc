/*
 * Fetches a page of club coupons and passes the list and its total count to a ClubCouponView,
 * which is either the coupon list fragment or the use-coupon activity. The request comes from
 * ClubCouponApiImpl and runs through the inherited mManager.http with a ProgressObserver. Both
 * failure paths collapse to a single error view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.ClubCouponView;
import com.norvoria.motherandbaby.contract.ClubCouponApi;
import com.norvoria.motherandbaby.api.impl.ClubCouponApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.module.club.activity.ClubUseCouponActivity;
import com.norvoria.motherandbaby.module.club.fragment.ClubCouponListFragment;

import java.util.List;
import java.util.Map;

public class ClubCouponPresenter extends BasePresenter {
    private ClubCouponView view;
    private ClubCouponApi model;

    public ClubCouponPresenter(ClubCouponListFragment view) {
        // A fragment is not a context, so its host activity goes to BasePresenter. getActivity()
        // returns null before the fragment is attached, so build this presenter only after
        // attachment.
        super(view.getActivity());
        this.view = view;
        this.model = new ClubCouponApiImpl();
    }

    public ClubCouponPresenter(ClubUseCouponActivity view) {
        // The activity is its own host, so it is passed directly.
        super(view);
        this.view = view;
        this.model = new ClubCouponApiImpl();
    }

    /**
     * 查询优惠券列表
     */
    public void loadCouponList(Map<String, Object> map) {
        mManager.http(model.queryCoupons(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<ClubCoupon>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ClubCoupon>> bean) {
                // getCount() travels with the data so the view can show a total beside the current
                // page, for example 10 items out of 37.
                view.showCoupons(bean.getData(), bean.getCount());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                // Errors here use showErrorView with one message and ignore the observer's
                // showMessage string, unlike presenters that call showMessage.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String showMessage) {
                view.showErrorView(baseResponseBean.getMsg());
            }
        }, "onClubCouponList"));
    }
}
