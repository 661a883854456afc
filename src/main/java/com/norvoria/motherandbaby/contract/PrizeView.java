/*
 * View callback that receives the prize list and, for a single prize identified by its int id, a
 * result string.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.lottery.MyPrizeBean;

import java.util.List;

/**
 * 我的奖品View
 *
 */
public interface PrizeView extends BaseView {
    void showPrizes(List<MyPrizeBean> prizeSet);

    void showPrizeResult(int prizeId, String result);
}
