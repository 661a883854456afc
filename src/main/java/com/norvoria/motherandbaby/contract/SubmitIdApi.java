package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * Form submission whose reply carries a Long rather than a message string.
 */
public interface SubmitIdApi {
    g_2<BaseResponseBean<Long>> postReturnId(
            FormBodys forms
    );
}
