package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;

import java.util.Map;

/**
 * Deletes a growth record; the reply is a single string. Parameters go in the map.
 */
public interface StringQueryApi {
    Observable<BaseResponseBean<String>> deleteBabyGrowth(
            Map<String, Object> map
    );
}
