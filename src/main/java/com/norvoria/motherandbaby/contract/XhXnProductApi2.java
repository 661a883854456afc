/*
 * Declares three calls, each returning an Observable of BaseResponseBean. A form post replies with
 * an XhXnOrderBean, a map-parameter read returns one XhXnProductBean, and a parameterless read
 * returns the list of ReceivingAddress.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;

import java.util.List;
import java.util.Map;

public interface XhXnProductApi2 {
    Observable<BaseResponseBean<XhXnOrderBean>> postXhXnOrder(
            FormBodys forms
    );
    Observable<BaseResponseBean<XhXnProductBean>> fetchXhXnProduct(
            Map<String, Object> map
    );
    Observable<BaseResponseBean<List<ReceivingAddress>>> fetchReceivingAddresses(
    );
}
