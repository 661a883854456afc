/*
 * View callback that receives VotePartBean items together with an int voted value.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.List;

public interface VotePartView2 extends BaseView {
    void showVoteParts(List<VotePartBean> retList, int voted);
}
