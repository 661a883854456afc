/*
 * Request contract with one Map-bodied call that emits an Observable BaseResponseBean of a
 * VotePartBean list.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.List;
import java.util.Map;

/**
 * 评选区域的网络请求接口
 */
public interface VotePartApi2 {

    Observable<BaseResponseBean<List<VotePartBean>>> getVoteParts(Map<String, Object> body);
}
