package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryBean;

import java.util.Map;

/**
 * Delivery reads use a map and posts use a form. The text fetch takes no parameters.
 */
public interface DeliveryApi {
    g_2<BaseResponseBean<DeliveryBean>> fetchDelivery(
            Map<String, Object> map
    );
    g_2<BaseResponseBean<String>> postDelivery(
            FormBodys forms
    );
    g_2<BaseResponseBean<String>> fetchDeliveryText();
}
