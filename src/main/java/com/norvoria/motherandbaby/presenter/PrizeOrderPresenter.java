/*
 * Loads the user's lottery prizes and confirms collection of a prize for PrizeOrderActivity, which
 * implements LotteryView2. Both requests come from LotteryRemote and run through the inherited
 * mManager.http with a ProgressObserver. Load failures replace the screen with an error view,
 * while confirm failures only show a message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.LotteryView2;
import com.norvoria.motherandbaby.contract.LotteryApi;
import com.norvoria.motherandbaby.api.impl.LotteryRemote;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.tools.lottery.MyPrizeBean;
import com.norvoria.motherandbaby.module.tools.lottery.activity.PrizeOrderActivity;

import java.util.Map;

public class PrizeOrderPresenter extends BasePresenter {
    private LotteryView2 view;
    private LotteryApi model;

    public PrizeOrderPresenter(PrizeOrderActivity view) {
        super(view);
        this.view = view;
        // The same LotteryRemote instance builds both the prize query and the fulfilment update.
        this.model = new LotteryRemote();
    }

    /**
     * 我的奖品
     */
    public void loadPrizeOrder(Map<String, Object> map) {
        mManager.http(model.getMyPrize(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<MyPrizeBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<MyPrizeBean> bean) {
                // MyPrizeBean is a single object, not a list, so the view receives the whole prize
                // payload at once.
                view.showMyPrize(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String showMessage) {
                view.showErrorView(baseResponseBean.getMsg());
            }
        }, "onPrizeOrder"));
    }

    /**
     * 确认领取奖励
     */
    public void confirmPrize(FormBodys formBodys) {
        // Confirmation goes out as an update of the lottery fulfilment, built from the form body.
        mManager.http(model.updateLotteryFulfillment(formBodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> bean) {
                // Only the server msg is forwarded, to showDrawMessage; any data on the response
                // is ignored.
                view.showDrawMessage(bean.getMsg());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                view.showMessage(e.getDisplayMessage(), showMessage);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String showMessage) {
                view.showMessage(baseResponseBean.getMsg(), showMessage);
            }
        }, "onConfirmPrize"));
    }
}
