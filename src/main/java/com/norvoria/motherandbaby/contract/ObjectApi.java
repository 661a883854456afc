package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * Form post whose reply payload is typed only as Object.
 */
public interface ObjectApi {
    g_2<BaseResponseBean<Object>> postObject(
            FormBodys forms
    );
}
