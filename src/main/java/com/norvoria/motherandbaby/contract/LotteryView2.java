package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.lottery.MyPrizeBean;

/**
 *描 述：幸运抽奖
 */
public interface LotteryView2 extends BaseView {

    void showMyPrize(MyPrizeBean myPrizeBean);

    /**
     * Draw feedback is text only, matching the String payload of updateLotteryFulfillment.
     */
    void showDrawMessage(String msg);
}
