/*
 * Punch-card view callbacks: the task detail arrives as a PunchCardTaskBean, the shares as a
 * PunchCardShareBean list, and a status arrives as plain text.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardShareBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardTaskBean;

import java.util.List;

public interface PunchCardView4 extends BaseView {
    void showPunchCardTask(PunchCardTaskBean data);

    /**
     * Task outcome, given as a message plus an integer result code; showShareResult uses the same
     * shape for shares.
     */
    void showTaskResult(String msg,int resultCode);

    void showPunchCardShares(List<PunchCardShareBean> data);

    void showShareResult(String msg,int resultCode);

    void showPunchCardStatus(String msg);
}
