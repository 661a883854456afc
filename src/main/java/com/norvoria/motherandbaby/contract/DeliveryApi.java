package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryBean;

import java.util.Map;

/**
 * Delivery reads use a map and posts use a form. The Qiniu token fetch takes no parameters.
 */
public interface DeliveryApi {
    Observable<BaseResponseBean<DeliveryBean>> fetchDelivery(
            Map<String, Object> map
    );
    Observable<BaseResponseBean<String>> postDelivery(
            FormBodys forms
    );
    Observable<BaseResponseBean<String>> getQiniuToken();
}
