/*
 * Request contract with two Map-bodied calls, one for a track and one for a detail, both emitting
 * an Observable BaseResponseBean of LogisticsDetails.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.integral.LogisticsDetails;

import java.util.Map;

/**
 * 物流的网络请求接口
 */
public interface LogisticsApi {

    Observable<BaseResponseBean<LogisticsDetails>> getLogisticsTrack(Map<String, Object> body);

    Observable<BaseResponseBean<LogisticsDetails>> getLogisticsDetail(Map<String, Object> body);
}
