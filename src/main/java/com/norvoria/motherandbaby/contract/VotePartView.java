/*
 * Two callbacks: one shows a single VotePartBean, the other a result message together with an
 * ArrayList of photo strings.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.ArrayList;

public interface VotePartView extends BaseView {

    /**
     * 用于展示投票参数。
     *
     * @param vpb
     */
    void showVotePart(VotePartBean vpb);

    /**
     * 显示报名结果
     *
     * @param msg
     * @param photos
     */
    void showVoteResult(String msg, ArrayList<String> photos);
}
