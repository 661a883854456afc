package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

public interface FormApi3 {

    /**
     * Generic form submission whose result is only a string payload.
     */
    b.a.g_2<BaseResponseBean<String>> submitForm(FormBodys body);
}
