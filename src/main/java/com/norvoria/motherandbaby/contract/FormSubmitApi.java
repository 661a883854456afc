package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * Generic form post. It takes FormBodys and returns only a String payload.
 */
public interface FormSubmitApi {
    b.a.g_2<BaseResponseBean<String>> submitForm(FormBodys bodys);
}
