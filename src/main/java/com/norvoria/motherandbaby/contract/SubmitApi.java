package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * Status fetch takes no arguments; record submit posts a form body.
 */
public interface SubmitApi {

    b.a.g_2<BaseResponseBean<String>> fetchStatus();

    b.a.g_2<BaseResponseBean<String>> submitRecord(FormBodys formBodys);
}
