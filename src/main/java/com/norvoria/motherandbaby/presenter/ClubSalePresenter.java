/*
 * Loads the club service order list for the sale screen. The constructor keeps the activity as a
 * ClubOrderView3 and creates a ClubServiceOrderListApiImpl. loadSaleList passes the query map to
 * getClubServiceOrders and runs the call through the inherited mManager under the screen's
 * lifecycle provider. On success the list from getData goes to showClubServiceOrders as received.
 * Both failure paths end in showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.module.club.activity.ClubSaleActivity;
import com.norvoria.motherandbaby.contract.ClubOrderApi3;
import com.norvoria.motherandbaby.contract.ClubOrderView3;
import com.norvoria.motherandbaby.api.impl.ClubServiceOrderListApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class ClubSalePresenter extends BasePresenter {
    private ClubOrderView3 view;
    private ClubOrderApi3 model;

    public ClubSalePresenter(ClubSaleActivity requestView) {
        super(requestView);
        view = requestView;
        model = new ClubServiceOrderListApiImpl();
    }

    /**
     * 服务订单列表
     *
     * @param queries
     */
    public void loadSaleList(Map<String, Object> queries) {
        // The queries map goes to the API exactly as the caller built it, and this presenter adds
        // no keys of its own.
        mManager.http(model.getClubServiceOrders(queries), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<ClubServiceOrder>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ClubServiceOrder>> responseBean) {
                view.showClubServiceOrders(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            // Both failure paths drop the type argument and pass only a text to showErrorView. The
            // exception's display message or the response msg becomes that text.
            @Override
            public void onError(ApiException e, String type) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "onClubSaleList"));

    }
}
