/*
 * Drives the club service booking confirmation screen by loading the user's receiving addresses,
 * loading coupons for a query map and submitting the service order. Each method passes a request
 * from the ClubApi3 model to mManager.http, with the lifecycle provider and a ProgressObserver.
 * The observer's success listener hands typed data to the ClubOrderView2 view, and its error
 * listener shows a message. The three requests are independent in this class, so any ordering,
 * such as choosing an address or coupon before submitting, is left to the caller.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.api.impl.ClubApiImpl;
import com.norvoria.motherandbaby.contract.ClubApi3;
import com.norvoria.motherandbaby.contract.ClubOrderView2;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.module.club.activity.ClubAppointConfirmActivity;

import java.util.List;
import java.util.Map;

/**
 * 会所服务预约确认
 */
public class ClubAppointConfirmPresenter extends BasePresenter {

    /**
     * This is the same object as the activity given to the constructor; because the field is typed
     * as the contract, that activity must implement ClubOrderView2.
     */
    private ClubOrderView2 view;
    private ClubApi3 model;

    public ClubAppointConfirmPresenter(ClubAppointConfirmActivity view) {
        super(view);
        this.view = view;
        this.model = new ClubApiImpl();
    }

    /**
     * Takes no parameters, so the request carries nothing from this class; the address list in the
     * response data goes straight to showAddresses.
     */
    public void fetchAddressList() {
        mManager.http(model.fetchAddresses(), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<ReceivingAddress>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ReceivingAddress>> result) {
                        view.showAddresses(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // The two error callbacks differ only in where the text comes from: the
                    // exception's display message or the failed response's msg.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String tag) {
                        view.showMessage(result.getMsg(), tag);
                    }
                }, "fetAddressList"));
    }

    /**
     * The map is passed through unchanged as the coupon query; on success the view receives the
     * response count as a separate argument next to the coupon list.
     */
    public void fetchCouponList(Map<String, Object> map) {
        mManager.http(model.fetchCoupons(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<ClubCoupon>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ClubCoupon>> result) {
                        view.showCoupons(result.getData(), result.getCount());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String tag) {
                        view.showMessage(result.getMsg(), tag);
                    }
                }, "fetCounponList"));
    }

    /**
     * The form body is sent as given; on success both the created ClubServiceOrder and the server
     * message are shown, and on either error path only a message is shown.
     */
    public void submitServiceOrder(FormBodys bodys) {
        mManager.http(model.createServiceOrder(bodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<ClubServiceOrder>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ClubServiceOrder> result) {
                        // 预约
                        view.showOrderDetail(result.getData(), result.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String tag) {
                        view.showMessage(result.getMsg(), tag);
                    }
                }, "putInvitation"));
    }
}
