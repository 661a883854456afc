/*
 * Declares one query that takes a name-to-value parameter map and returns an Observable of a
 * wrapped XhxnInfoBean list.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;

import java.util.List;
import java.util.Map;

public interface XhxnInfoService {
    Observable<BaseResponseBean<List<XhxnInfoBean>>> getXhxnInfos(Map<String, Object> map);
}
