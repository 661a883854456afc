/*
 * Handles the payment screen of PurchaseServiceActivity, which acts as the PayCouponView, through
 * PaymentRepository. purchaseService posts a form and returns a PayBean, and loadCoupons fetches a
 * CouponBean list from a query map. Both run through the inherited mManager with a
 * ProgressObserver. Each success goes to its own view callback, and every failure goes to
 * showMessage together with the tag the error callback receives.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.PayCouponApi;
import com.norvoria.motherandbaby.contract.PayCouponView;
import com.norvoria.motherandbaby.api.impl.PaymentRepository;
import com.norvoria.motherandbaby.entity.consulta.CouponBean;
import com.norvoria.motherandbaby.entity.tools.payresult.PayBean;
import com.norvoria.motherandbaby.module.consulta.activity.PurchaseServiceActivity;

import java.util.List;
import java.util.Map;

public class PurchaseServicePresenter extends BasePresenter {
    private PayCouponApi model;
    private PayCouponView view;

    /**
     * The activity is the base-class context and, by this assignment, the PayCouponView.
     */
    public PurchaseServicePresenter(PurchaseServiceActivity activity) {
        super(activity);
        view = activity;
        model = new PaymentRepository();
    }

    /**
     * The form is sent as given to submitPay, and the returned PayBean reaches showPayResult.
     * Nothing here links the chosen coupon to the payment; any coupon field must already be in the
     * form body.
     */
    public void purchaseService(FormBodys bodys){
        mManager.http(model.submitPay(bodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<PayBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<PayBean> baseResponseBean) {
                view.showPayResult(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // A failed payment is reported as a message with its tag rather than through a
                // separate result callback, so showPayResult runs only on success.
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                view.showMessage(baseResponseBean.getMsg(),tag);
            }
        },"onPurchaseService"));

    }

    /**
     * The map goes unchanged to fetchCoupons, and the list reaches showCoupons as returned, empty
     * or null included. This call and purchaseService are independent requests with no ordering
     * kept between them.
     */
    public void loadCoupons(Map<String,Object> map){
        mManager.http(model.fetchCoupons(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<CouponBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<CouponBean>> baseResponseBean) {
                view.showCoupons(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                // Coupon-list failures use the same showMessage path as payment failures. The two
                // are told apart only by the tag passed along.
                view.showMessage(baseResponseBean.getMsg(),tag);
            }
        },"onCouponList"));
    }

}
