/*
 * View callback that receives a list of VotePartBean items, extending the framework BaseView
 * contract.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.List;

public interface VoteListView extends BaseView {
    void showVoteList(List<VotePartBean> retList);
}
