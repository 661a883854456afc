/*
 * Declares one call that takes a parameter map and returns an Observable of one wrapped
 * XhXnProductBean.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;

import java.util.Map;

public interface XhProductApi {

    io.reactivex.Observable<BaseResponseBean<XhXnProductBean>> fetchXhProduct(Map<String,Object> params);

}
