package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;

import java.util.Map;

/**
 * Generic query whose reply is a single string. Parameters go in the map.
 */
public interface StringQueryApi {
    Observable<BaseResponseBean<String>> fetchStringValue(
            Map<String, Object> map
    );
}
