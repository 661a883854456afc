/*
 * View contract that receives a VoteActionBean with a content string, and separately a single
 * VotePartBean.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

/**
 * 投票等能力接口
 */
public interface VoteView2 extends BaseView{

    void showVoteAction(String content, VoteActionBean voteActionBean);
    void showVotePart(VotePartBean votePartBean);
}
