/*
 * Declares one request that returns a single XhxnInfoBean for the query fields in the parameter
 * map.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;

import java.util.Map;

/**
 *描 述：Xhxn 信息
 */
public interface XhxnApi {

    io.reactivex.Observable<BaseResponseBean<XhxnInfoBean>> getXhxnInfo(Map<String, Object> mapParam);
}
