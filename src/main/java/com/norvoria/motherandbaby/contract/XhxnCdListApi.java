/*
 * Declares one read that takes map parameters and returns a list of XhxnCDBean; XhxnCdApi reads a
 * single one of the same type.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;

import java.util.List;
import java.util.Map;

public interface XhxnCdListApi {
    Observable<BaseResponseBean<List<XhxnCDBean>>> fetchXhxnCdList(
            Map<String, Object> map
    );
}
