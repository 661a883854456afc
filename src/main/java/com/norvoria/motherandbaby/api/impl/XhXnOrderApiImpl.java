/*
 * Lists XhXn orders by forwarding the query map to the member API's getXhProblemOrders call.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.XhXnOrderApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;

import java.util.List;
import java.util.Map;

public class XhXnOrderApiImpl implements XhXnOrderApi2 {
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<XhXnOrderBean>>> fetchXhXnOrders(Map<String, Object> map) {
        // Returns the same XhXnOrderBean type that XhXnApiImpl.postXhXnOrder returns, here as a
        // list.
        return MemberHttpClient.getInstance().getMemberApi().getXhProblemOrders(map);
    }
}
