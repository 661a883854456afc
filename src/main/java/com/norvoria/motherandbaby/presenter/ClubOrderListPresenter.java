/*
 * Backs the club service order list inside a fragment. It loads orders with a total count, deletes
 * an order and cancels one, each as a single request through the ClubServiceOrderRemote model.
 * Results go back to the fragment as its view contract. Every failure, whether an ApiException or
 * an error response, ends in showMessage with the tag handed to the error listener. Delete and
 * cancel carry the row position through the callbacks so the view can act on that row.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ClubOrderListView;
import com.norvoria.motherandbaby.contract.ClubOrderApi2;
import com.norvoria.motherandbaby.api.impl.ClubServiceOrderRemote;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.module.club.fragment.ClubOrderListFragment;

import java.util.List;
import java.util.Map;

public class ClubOrderListPresenter extends BasePresenter {


    /**
     * The fragment, held as its view contract; every callback of the three requests ends here.
     */
    private ClubOrderListView view;
    private ClubOrderApi2 model;

    public ClubOrderListPresenter(ClubOrderListFragment orderListFragment) {
        // The fragment's context is passed rather than the fragment itself. The presenter must
        // therefore be built while the fragment is attached, since Fragment.getContext() returns
        // null otherwise.
        super(orderListFragment.getContext());
        view = orderListFragment;
        model = new ClubServiceOrderRemote();
    }

    public void loadClubOrderList(Map<String, Object> params) {
        mManager.http(model.queryServiceOrders(params), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<List<ClubServiceOrder>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ClubServiceOrder>> responseBean) {
                // The response count is passed beside the list, so the view receives both in one
                // call even when the list is short or empty.
                view.showOrders(responseBean.getData(), responseBean.getCount());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException ex, String tag) {
                view.showMessage(ex.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String tag) {
                view.showMessage(responseBean.getMsg(), tag);
            }
        }, "onClubOrderList"));
    }

    /**
     * Only params reach the server; position is held in the closure for the success callback
     * alone.
     */
    public void deleteOrder(Map<String, Object> params, final int position) {
        mManager.http(model.deleteServiceOrder(params), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> responseBean) {
                view.showOrderResult(responseBean.getMsg(), position);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException ex, String tag) {
                view.showMessage(ex.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String tag) {
                view.showMessage(responseBean.getMsg(), tag);
            }
        }, "onDeleteOrder"));
    }

    /**
     * Cancel sends a form body through cancelServiceOrder, while delete sends a map through
     * deleteServiceOrder. Both echo only position.
     */
    public void cancelOrder(FormBodys bodys, final int position) {
        mManager.http(model.cancelServiceOrder(bodys), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> responseBean) {
                // position is read when the reply arrives, so rows removed or moved before then
                // can make it point at a different order.
                view.showOrderError(responseBean.getMsg(), position);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException ex, String tag) {
                view.showMessage(ex.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String tag) {
                view.showMessage(responseBean.getMsg(), tag);
            }
        }, "onCancelOrder"));
    }
}
