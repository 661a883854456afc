/*
 * Declares one request that returns an XhxnGiftRecord object, not a list, for the given parameter
 * map.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGiftRecord;

import java.util.Map;

/**
 *描 述：Xhxn 礼物记录
 */
public interface XhxnGiftApi {

    io.reactivex.Observable<BaseResponseBean<XhxnGiftRecord>> getGiftRecord(Map<String, Object> mapParam);
}
