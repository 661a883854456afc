/*
 * Vote view callbacks: one receives the VotePartBean content, and the other receives a message
 * together with the VoteActionBean result.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

/**
 * 投票视图。
 */
public interface VoteView4 extends BaseView {
    void showVotePart(VotePartBean bean);
    void showVoteAction(String msg, VoteActionBean bean);
}
