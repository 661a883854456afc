/*
 * Declares one read that takes map parameters and returns an Observable of BaseResponseBean
 * wrapping a list of XhXnOrderBean.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;

import java.util.List;
import java.util.Map;

public interface XhXnOrderApi2 {
    Observable<BaseResponseBean<List<XhXnOrderBean>>> fetchXhXnOrders(
            Map<String, Object> map
    );
}
