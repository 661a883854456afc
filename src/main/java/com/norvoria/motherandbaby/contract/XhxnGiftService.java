/*
 * Declares one query that takes a name-to-value parameter map and returns an Observable of a
 * wrapped list of XhxnGiftRecord entries.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGiftRecord;

import java.util.List;
import java.util.Map;

/**
 * 领取记录接口服务类
 *
 */
public interface XhxnGiftService {
    Observable<BaseResponseBean<List<XhxnGiftRecord>>> getGiftRecords(Map<String, Object> map);
}
