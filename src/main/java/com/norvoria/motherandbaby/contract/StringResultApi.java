package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

import java.util.Map;

/**
 * The submit call posts FormBodys and the fetch call sends a map. Both yield only a String.
 */
public interface StringResultApi {

    g_2<BaseResponseBean<String>> submitStringForm(FormBodys formBodys);

    g_2<BaseResponseBean<String>> fetchStringResult(Map<String, Object> params);


}
