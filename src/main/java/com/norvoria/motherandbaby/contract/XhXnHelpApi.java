/*
 * A single query that takes a key-value parameter map and emits a wrapped single XhXnHelpBean
 * object.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnHelpBean;

import java.util.Map;

/**
 * XhXn 帮助信息 API。
 */
public interface XhXnHelpApi {

    io.reactivex.Observable<BaseResponseBean<XhXnHelpBean>> queryHelp(Map<String, Object> params);
}
