/*
 * Loads one club service order for a sale-detail screen and sends after-sale cancellation
 * requests, routing each result back to the activity. Each public method passes its argument to a
 * model request and hands that request, with the lifecycle provider, to the inherited
 * mManager.http. A ProgressObserver wraps two listeners: one for success and one with two failure
 * callbacks. Results reach the screen only through the view field, which is the same object as the
 * activity passed to the constructor.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.ClubOrderApiImpl2;
import com.norvoria.motherandbaby.contract.ClubServiceOrderApi;
import com.norvoria.motherandbaby.contract.ClubServiceOrderView;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.module.club.activity.ClubSaleDetailActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

public class ClubSaleDetailPresenter  extends BasePresenter{

    /**
     * Holds the activity itself; the constructor's assignment compiles only because
     * ClubSaleDetailActivity implements ClubServiceOrderView.
     */
    private ClubServiceOrderView view;
    private ClubServiceOrderApi model;

    public ClubSaleDetailPresenter(ClubSaleDetailActivity activity) {
        super(activity);
        this.view = activity;
        this.model = new ClubOrderApiImpl2();
    }

    /**
     * The map goes unchanged to fetchClubServiceOrder. On success the order inside the response
     * goes to showClubOrder, and both failure paths end in showErrorView with a single message
     * string.
     */
    public void loadClubSaleDetail(Map<String, Object> map){
        mManager.http(model.fetchClubServiceOrder(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<ClubServiceOrder>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ClubServiceOrder> response) {
                        view.showClubOrder(response.getData());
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
                }, "onClubSaleDetail"));
    }

    /**
     * Sends the form body to cancelAfterSale. Unlike the load path, failures go to showMessage
     * with both the message and the info string, and the success path forwards only the response
     * message, not any data.
     */
    public void cancelAfterSale(FormBodys formBodys){
        mManager.http(model.cancelAfterSale(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> response) {
                        view.showOrderError(response.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        view.showMessage(e.getDisplayMessage() , info);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showMessage(mHttpResulte.getMsg() , info);
                    }
                }, "onAfterSaleCancela"));
    }
}
