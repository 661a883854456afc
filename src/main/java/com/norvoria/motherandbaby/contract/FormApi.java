package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * Upload and submit both post a form and return a String body.
 */
public interface FormApi {

    b.a.g_2<BaseResponseBean<String>> uploadImage(FormBodys formBodys);

    b.a.g_2<BaseResponseBean<String>> submitForm(FormBodys formBodys);

    b.a.g_2<BaseResponseBean<String>> fetchStatus();
}
