package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.Map;

/**
 * 投票 API。
 */
public interface VoteApi3 {

    /** 查询投票内容。 */
    io.reactivex.Observable<BaseResponseBean<VotePartBean>> queryVoteParts(Map<String, Object> params);

    /** 提交投票。 */
    io.reactivex.Observable<BaseResponseBean<VoteActionBean>> submitVote(FormBodys formBodys);
}
