package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;

import java.util.Map;

/**
 * Generic query whose reply is a single string. Parameters go in the map.
 */
public interface StringQueryApi {
    g_2<BaseResponseBean<String>> fetchStringValue(
            Map<String, Object> map
    );
}
