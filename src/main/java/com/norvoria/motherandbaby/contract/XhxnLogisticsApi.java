/*
 * Declares two queries that each take a parameter map and both return an Observable of a wrapped
 * XhxnLogistics, so the status list and the detail share one entity type and differ only in which
 * call is made.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnLogistics;

import java.util.Map;

public interface XhxnLogisticsApi {

    /**
     * 获取状态列表
     * @param params
     * @return
     */
    Observable<BaseResponseBean<XhxnLogistics>> fetchLogistics(Map<String, Object> params);

    /**
     * 获取物流详情
     * @param params
     * @return
     */
    Observable<BaseResponseBean<XhxnLogistics>> fetchLogisticsDetail(Map<String, Object> params);

}
