/*
 * Drives the order confirmation screen for point products. It fetches the receiving addresses,
 * checks the product through verifyShop and places the point order, each as a separate request
 * against an OrderShopRemote. Every request is handed to mManager.http together with the lifecycle
 * provider and a ProgressObserver. The observer's success listener passes the response data
 * straight to one ShopView method. Its error listener shows either the exception's display message
 * or the response message through showMessage. The three calls share no state beyond the view and
 * model, so the code here imposes no order on them; any sequencing is up to the caller.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ShopView;
import com.norvoria.motherandbaby.contract.ShopApi;
import com.norvoria.motherandbaby.api.impl.OrderShopRemote;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;
import com.norvoria.motherandbaby.entity.integral.VerifyShop;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.module.integral.activity.AffirmPaymentActivity;

import java.util.List;

public class AffirmPaymentPresenter extends BasePresenter {
    // 结算页面视图
    private ShopView view;
    // 结算页面模型
    private ShopApi model;

    /**
     * The activity is both the context given to the base class and the ShopView, so
     * AffirmPaymentActivity must implement ShopView. Each presenter builds its own OrderShopRemote
     * as the model.
     */
    public AffirmPaymentPresenter(AffirmPaymentActivity activity) {
        super(activity);
        this.view = activity;
        model = new OrderShopRemote();
    }

    /**
     * 加载收货地址列表
     */
    public void loadAddresses() {
        // The address list from getData() goes to the view as returned, with no null or empty
        // check here, so the view has to cope with an empty or missing list.
        mManager.http(model.getReceivingAddresses(), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<ReceivingAddress>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ReceivingAddress>> baseResponseBean) {
                        view.showReceivingAddresses(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        // onError receives failures carried as an ApiException, and onErrorResult
                        // receives a response body handed back as an error result. Both route to
                        // showMessage along with the tag, so the view can tell which request
                        // failed.
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showMessage(baseResponseBean.getMsg(), tag);
                    }
                }, "onAddressManager"));
    }

    /**
     * 结算订单
     *
     * @param formBodys 结算请求参数
     */
    public void settleAccounts(FormBodys formBodys) {
        // The form body is forwarded unchanged to createPointOrder. On success, the created
        // PointProductOrder from getData() goes to showPointOrder.
        mManager.http(model.createPointOrder(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<PointProductOrder>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<PointProductOrder> baseResponseBean) {
                        view.showPointOrder(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showMessage(baseResponseBean.getMsg(), tag);
                    }
                }, "onSettleAccounts"));
    }

    /**
     * 加载商品查询
     *
     * @param formBodys 查询参数
     */
    public void loadVerifyShop(FormBodys formBodys) {
        // The last ProgressObserver argument, getVerifyShops, names this request. It differs from
        // the names used by the address and settlement calls.
        mManager.http(model.verifyShop(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<VerifyShop>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<VerifyShop> baseResponseBean) {
                        view.showShopVerify(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showMessage(baseResponseBean.getMsg(), tag);
                    }
                }, "getVerifyShops")
        );
    }
}
