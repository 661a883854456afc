/*
 * Runs the lottery screen's two requests: fetching the reward and claiming it for integral. Both
 * use the IntegralRewardApi model and report to LotteryActivity as its LotteryView3. A failed
 * fetch goes to showErrorView, while a failed claim goes to showMessage with the tag, so the view
 * receives the two kinds of failure through different methods.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.LotteryApi2;
import com.norvoria.motherandbaby.contract.LotteryView3;
import com.norvoria.motherandbaby.api.impl.IntegralRewardApi;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.tools.lottery.IntegralReward;
import com.norvoria.motherandbaby.module.tools.lottery.activity.LotteryActivity;

import java.util.Map;

/**
 * @desc  抽奖P
 */
public class LotteryPresenter extends BasePresenter {
    private LotteryView3 view;
    private LotteryApi2 model;
    public LotteryPresenter(LotteryActivity context) {
        super(context);
        this.view=context;
        model=new IntegralRewardApi();
    }
    /*获取轮盘*/
    public void lottery(Map<String,Object> mapParams){
        // The caller's map is sent unchanged to fetchLotteryReward. The returned IntegralReward is
        // delivered whole to showLotteryReward.
        mManager.http(model.fetchLotteryReward(mapParams),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<IntegralReward>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<IntegralReward> bean) {
                        view.showLotteryReward(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showErrorView(bean.getMsg());
            }
        },"onLottery"));
    }

    /*领取抽奖*/
    public void lotteryReward(FormBodys url){
        // The form body goes to exchangeIntegral. This request is separate from lottery, and
        // nothing here links the two replies.
        mManager.http(model.exchangeIntegral(url),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<Long>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<Long> bean) {
                        // The claim reply carries a Long in its data, and that Long reaches
                        // showIntegralResult in one call together with the msg.
                        view.showIntegralResult(bean.getMsg(),bean.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                 view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(),tag);
            }
        } , "onLotteryReward"));
    }
}
