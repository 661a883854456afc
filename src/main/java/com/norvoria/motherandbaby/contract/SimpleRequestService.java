package com.norvoria.motherandbaby.contract;

import b.a.g_2;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

public interface SimpleRequestService {
    /**
     * Generic form submission whose only result is a string.
     */
    g_2<BaseResponseBean<String>> submitRequest(FormBodys requestBody);

    /**
     * Takes no parameters, so everything the request needs must be set up elsewhere.
     */
    g_2<BaseResponseBean<String>> fetchRequest();
}
