package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;

import java.util.Map;

/**
 * Fetches a single XhxnCDBean. The list form is in XhxnCdListApi.
 */
public interface XhxnCdApi {
    g_2<BaseResponseBean<XhxnCDBean>> fetchXhxnCd(
            Map<String, Object> map
    );
}
