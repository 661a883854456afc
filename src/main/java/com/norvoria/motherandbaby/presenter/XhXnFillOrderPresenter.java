/*
 * Supports the order-filling screen with three requests on one XhXnApiImpl model. fillOrder posts
 * the filled form and returns an XhXnOrderBean. loadAddressList reads the receiving addresses and
 * needs no input. loadRecommendProducts reads one XhXnProductBean for a query map. Each request
 * runs through the inherited mManager under the screen's lifecycle provider. Every failure path in
 * this presenter goes to showMessage with the type string, so the screen can tell the failed calls
 * apart only by that type and text.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnFillOrderActivity;
import com.norvoria.motherandbaby.contract.XhXnDetailView;
import com.norvoria.motherandbaby.contract.XhXnProductApi2;
import com.norvoria.motherandbaby.api.impl.XhXnApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class XhXnFillOrderPresenter extends BasePresenter {
    /**
     * All three requests report to this view. It is the activity given to the constructor, so
     * XhXnFillOrderActivity must implement XhXnDetailView.
     */
    private XhXnDetailView view;
    private XhXnProductApi2 model;

    public XhXnFillOrderPresenter(XhXnFillOrderActivity requestView) {
        super(requestView);
        view = requestView;
        model = new XhXnApiImpl();
    }

    /**
     * 上传填写的信息
     *
     * @param formBodys
     */
    public void fillOrder(FormBodys formBodys) {
        // The caller's FormBodys is posted through postXhXnOrder as built, and the resulting
        // XhXnOrderBean from getData goes to showXhXnOrder.
        mManager.http(model.postXhXnOrder(formBodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<XhXnOrderBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<XhXnOrderBean> responseBean) {
                view.showXhXnOrder(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String type) {
                view.showMessage(e.getDisplayMessage(), type);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showMessage(responseBean.getMsg(), type);
            }
        }, "onXhXnFillOrder"));
    }

    /**
     * 加载收货地址列表
     */
    public void loadAddressList() {
        // fetchReceivingAddresses takes no arguments, so the address list depends on nothing the
        // caller passes in.
        mManager.http(model.fetchReceivingAddresses(), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<ReceivingAddress>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ReceivingAddress>> responseBean) {
                view.showAddressList(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String type) {
                view.showMessage(e.getDisplayMessage(), type);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showMessage(responseBean.getMsg(), type);
            }
        }, "onAddressManager"));
    }

    /**
     * 加载推荐商品
     */
    public void loadRecommendProducts(Map<String, Object> queries) {
        // The reply is a single XhXnProductBean rather than a list, and it reaches showXhXnProduct
        // as received.
        mManager.http(model.fetchXhXnProduct(queries), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<XhXnProductBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<XhXnProductBean> responseBean) {
                view.showXhXnProduct(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            // A failed recommendation load shows its message and type the same way as a failed
            // order post or address load.
            @Override
            public void onError(ApiException e, String type) {
                view.showMessage(e.getDisplayMessage(), type);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showMessage(responseBean.getMsg(), type);
            }
        }, "onXhXnOrderRecommend"));

    }
}
