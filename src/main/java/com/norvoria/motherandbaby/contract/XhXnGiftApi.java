package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGift;

import java.util.List;
import java.util.Map;

/**
 * XhXn 礼品 API。
 */
public interface XhXnGiftApi {

    /** 礼品列表。 */
    io.reactivex.Observable<BaseResponseBean<List<XhxnGift>>> queryGifts(Map<String, Object> params);

    /** 收货地址列表。 */
    io.reactivex.Observable<BaseResponseBean<List<ReceivingAddress>>> queryAddresses();

    /** 提交。 */
    io.reactivex.Observable<BaseResponseBean<String>> submitGift(FormBodys formBodys);
}
