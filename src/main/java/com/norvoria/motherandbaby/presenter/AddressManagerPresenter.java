/*
 * Drives the receiving-address screen: it loads the address list and deletes an address, each
 * through one request handed to mManager.http. The constructor stores the activity as the view and
 * creates an AddressApiImpl as the model, so the activity must implement ReceivingAddressView2.
 * Each request is wrapped in a ProgressObserver that holds a success listener and an error
 * listener, and results reach the view only through those callbacks. A failed list load replaces
 * the screen with an error view, while a failed delete only reports a message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.module.tools.address.AddressManagerActivity;
import com.norvoria.motherandbaby.contract.ReceivingAddressApi;
import com.norvoria.motherandbaby.contract.ReceivingAddressView2;
import com.norvoria.motherandbaby.api.impl.AddressApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class AddressManagerPresenter extends BasePresenter {
    private ReceivingAddressView2 view;
    private ReceivingAddressApi model;

    public AddressManagerPresenter(AddressManagerActivity activity) {
        super(activity);
        this.view = activity;
        model = new AddressApiImpl();
    }

    /**
     * 加载收货地址列表
     */
    public void loadAddressList() {
        // No parameters are sent: the whole list comes back in one response and is handed to
        // showAddresses as returned.
        mManager.http(model.getReceivingAddresses(),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<ReceivingAddress>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ReceivingAddress>> bean) {
                        view.showAddresses(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // There are two failure paths. onError gets an ApiException and shows its
                    // display message, and onErrorResult gets a response bean and shows its msg;
                    // both end in showErrorView.
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showErrorView(bean.getMsg());
                    }
                }, "onAddressManager"));
    }
    /**
     * 删除地址
     *
     * @param map
     * @param position
     */
    public void deleteAddress(Map<String, Object> map, final int position) {
        // position is not sent to the server. It is only handed back to showAddressResult with the
        // response msg, so the view can tell which row the delete was for, and it is final so the
        // anonymous listener can capture it.
        mManager.http(model.deleteAddress(map),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<JsonObject>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<JsonObject> bean) {
                        view.showAddressResult(bean.getMsg(), position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showMessage(bean.getMsg(), requestCode);
                    }
                }, "onDeleteAddress"));
    }
}
