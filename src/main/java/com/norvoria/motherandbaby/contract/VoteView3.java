/*
 * Extends BaseView with a VotePartBean list callback and a vote callback that gets a string, an
 * int position and the VoteActionBean together.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.List;

public interface VoteView3 extends BaseView {

    void showVoteParts(List<VotePartBean> votePartBeans);

    void showVoteAction(String stringResponseBean,int position,VoteActionBean voteActionBean);
}
