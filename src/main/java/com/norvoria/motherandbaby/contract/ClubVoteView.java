/*
 * View callback that receives the VoteActionBean list, extending the framework BaseView contract.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;

import java.util.List;

public interface ClubVoteView extends BaseView {
    void showVoteActions(List<VoteActionBean> retList);
}
