/*
 * Declares one read that takes map parameters and returns an Observable of BaseResponseBean
 * wrapping a single XhxnCDBean.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;

import java.util.Map;

public interface XhxnCdApi {
    Observable<BaseResponseBean<XhxnCDBean>> fetchXhxnCd(
            Map<String, Object> map
    );
}
