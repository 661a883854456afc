/*
 * View callback that receives the VotePartBean list, a VoteActionBean, and a vote result made of a
 * message, an int method code and a VoteActionBean.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.List;

public interface VoteView extends BaseView {
    void showVoteResult(String msg, int method, VoteActionBean actionBean);

    void showVoteParts(List<VotePartBean> parts);

    void showVoteAction(VoteActionBean actionBean);
}
