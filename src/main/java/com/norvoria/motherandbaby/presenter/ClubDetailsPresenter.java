/*
 * Drives the club details screen's network calls. Each public method takes a request from
 * ClubApiImpl2, runs it through the inherited mManager.http with the lifecycle provider and a
 * ProgressObserver, and routes the outcome back to ClubDetailsActivity via ClubDetailView. Loading
 * the club, listing coupons, collecting the club and receiving one coupon are independent
 * requests. Only loading the club reports failures with showErrorView; the rest show a tagged
 * message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.club.ClubBean;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.module.club.activity.ClubDetailsActivity;
import com.norvoria.motherandbaby.contract.ClubApi;
import com.norvoria.motherandbaby.contract.ClubDetailView;
import com.norvoria.motherandbaby.api.impl.ClubApiImpl2;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class ClubDetailsPresenter extends BasePresenter {

    private ClubDetailView view;
    private ClubApi model;

    public ClubDetailsPresenter(ClubDetailsActivity activity) {
        super(activity);
        // The activity is stored as the view, so it must implement ClubDetailView, and all four
        // methods report to that one screen.
        view = activity;
        model = new ClubApiImpl2();
    }


    /**
     * 查询可优惠已拥有的优惠券列表
     */
    public void fetchClubCoupons(Map<String, Object> params, final boolean b) {
        // The flag b is not sent with the request. The listener captures it and passes it
        // unchanged to showCoupons with the coupon list, so the view receives the same value the
        // caller gave.
        mManager.http(model.getClubCoupons(params), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<List<ClubCoupon>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ClubCoupon>> data) {
                        view.showCoupons(data.getData(), b);
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showMessage(apiException.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(), tag);
            }
        }, "onClubCouponList"));
    }

    /**
     * 查询俱乐部信息
     */
    public void fetchClubDetails(Map<String, Object> params) {
        // Failures here go to showErrorView with only the message, dropping the tag, while the
        // other three methods call showMessage with it.
        mManager.http(model.getClubInfo(params), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<ClubBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ClubBean> data) {
                        view.showClub(data.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                // A failed call shows the exception's display text and a response passed to
                // onErrorResult shows its msg, both through showErrorView.
                view.showErrorView(apiException.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showErrorView(bean.getMsg());
            }
        }, "onClubDetails"));
    }

    /**
     * 收藏俱乐部
     */
    public void collectClub(FormBodys params) {
        // The toggle result is shown from the response msg; the String data payload is ignored, so
        // the view learns nothing beyond that text.
        mManager.http(model.updateStoreCollection(params), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> data) {
                        view.showCollectToggled(data.getMsg());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showMessage(apiException.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(), tag);
            }
        }, "onCollectionClub"));
    }

    /**
     * 领取优惠券
     */
    public void fetchClubCouponById(FormBodys params, final int position) {
        // The position is captured by the anonymous listener and never sent to the server; only
        // params go to receiveCoupon.
        mManager.http(model.receiveCoupon(params), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> data) {
                        // Shows the response msg together with the position captured when the request
                        // was made, so the view can tie the result to that coupon.
                        view.showResult(data.getMsg(), position);
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showMessage(apiException.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(), tag);
            }
        }, "onFetClubCoupon"));
    }
}
