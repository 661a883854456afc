/*
 * View contract extending BaseView that receives a VotePartBean list to show.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.List;

/**
 * 评选区域数据等能力接口
 */
public interface VotePartView3 extends BaseView{

    void showVoteParts(List<VotePartBean> votePartBeanList);
}
