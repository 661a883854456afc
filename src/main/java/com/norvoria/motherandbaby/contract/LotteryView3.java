/*
 * View callbacks for one IntegralReward, and for a result message paired with a Long value.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.lottery.IntegralReward;

public interface LotteryView3 extends BaseView {
    void showLotteryReward(IntegralReward entity);

    void showIntegralResult(String msg, Long bean);
}
