/*
 * Handles prize exchange and prize history for MyPrizeFragment, which acts as the PrizeView while
 * its hosting activity is the base presenter's context; a LotteryApiImpl created with each
 * presenter supplies the requests. Each method hands its request to mManager.http with a
 * ProgressObserver that pairs a success listener with an error listener. Exchange outcomes and
 * failures go to showPrizeResult and showMessage. History results and failures go to showPrizes
 * and showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.LotteryApiImpl;
import com.norvoria.motherandbaby.contract.PrizeService;
import com.norvoria.motherandbaby.contract.PrizeView;
import com.norvoria.motherandbaby.entity.tools.lottery.MyPrizeBean;
import com.norvoria.motherandbaby.module.tools.lottery.fragment.MyPrizeFragment;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * @desc 我的奖品
 */
public class MyPrizePresenter extends BasePresenter {
    private PrizeView view;
    private PrizeService model;

    public MyPrizePresenter(MyPrizeFragment fragment) {
        super(fragment.getActivity());
        this.view = fragment;
        model = new LotteryApiImpl();
    }

    /**
     * 兑换奖品
     */
    public void exchangePrize(FormBodys body) {
        // On a successful reply both the rcode and the message are forwarded, which leaves it to
        // the view to decide what a given code means.
        mManager.http(model.submitPrize(body), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> data) {
                        view.showPrizeResult(data.getRcode(),data.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String method) {
                        // A thrown ApiException and an error response both reduce to a single text
                        // plus the method label, so showMessage cannot tell them apart.
                        view.showMessage(e.getDisplayMessage(),method);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean t, String method) {
                        view.showMessage(t.getMsg(),method);
                    }
                }, "exchangePrize"));
    }

    /**
     * 我的奖品记录
     */
    public void loadMyPrize(Map<String, Object> map) {
        // The history load sends only the payload list to the view; the reply's message is not
        // used here.
        mManager.http(model.getMyPrizes(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<MyPrizeBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<MyPrizeBean>> data) {
                        view.showPrizes(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String method) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean t, String method) {
                        view.showErrorView(t.getMsg());
                    }
                }, "onMyPrize"));
    }
}
