package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

import java.util.Map;

/**
 * The submit call posts FormBodys and the delete call sends a map. Both yield only a String.
 */
public interface StringResultApi {

    Observable<BaseResponseBean<String>> submitMyWechat(FormBodys formBodys);

    Observable<BaseResponseBean<String>> deleteMyWechat(Map<String, Object> params);


}
