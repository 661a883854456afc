/*
 * Declares two calls: a FormBodys submission that returns a wrapped VotePartBean, and a request
 * with no parameters that returns a wrapped String.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

public interface VotePartApi {

    /**
     * 获取投票配置信息
     *
     * @return
     */
    Observable<BaseResponseBean<VotePartBean>> attendVotePart(FormBodys formBodys);


    /**
     * 获取是否可以参赛
     *
     * @return
     */
    Observable<BaseResponseBean<String>> getFileToken();
}
