package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.integral.SaleTel;

import java.util.Map;

/**
 *描 述：销售电话
 */
public interface SaleTelApi {

    io.reactivex.Observable<BaseResponseBean<SaleTel>> getSaleTel(Map<String, Object> mapParam);

    /**
     * The lottery after-sale reply comes back as a plain String, not a SaleTel object.
     */
    io.reactivex.Observable<BaseResponseBean<String>> getLotteryAftermarket(Map<String, Object> mapParam);
}
