package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

/**
 * submitVotePart posts FormBodys but returns a VotePartBean. fetchVoteResult takes no parameters
 * and yields a String.
 */
public interface VotePartApi {

    /**
     * 获取投票配置信息
     *
     * @return
     */
    g_2<BaseResponseBean<VotePartBean>> submitVotePart(FormBodys formBodys);


    /**
     * 获取是否可以参赛
     *
     * @return
     */
    g_2<BaseResponseBean<String>> fetchVoteResult();
}
