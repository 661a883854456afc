/*
 * Sign-in and points calls: the sign list read takes no arguments, signing posts FormBodys and
 * returns a SignData, and the point product read takes a params map. The three payload types match
 * the three SignView callbacks.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.home.SignData;
import com.norvoria.motherandbaby.entity.home.SignListData;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;
import java.util.Map;

public interface SignApi {
    //获取签到列表
    io.reactivex.Observable<BaseResponseBean<SignListData>> getSignList();

    //签到
    io.reactivex.Observable<BaseResponseBean<SignData>> submitSign(FormBodys bodys);

    //获取积分商品
    io.reactivex.Observable<BaseResponseBean<List<PointProduct>>> getPointProducts(Map<String, Object> params);
}
