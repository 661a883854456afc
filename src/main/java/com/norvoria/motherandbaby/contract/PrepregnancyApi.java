/*
 * Request contract with a single Map-bodied call that emits an Observable BaseResponseBean
 * wrapping a list of HomePrepregnancy entries.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.home.HomePrepregnancy;

import java.util.List;
import java.util.Map;

/**
 * 孕产知识等网络请求等接口
 */
public interface PrepregnancyApi {

    Observable<BaseResponseBean<List<HomePrepregnancy>>> getPrepregnancyList(Map<String, Object> body);
}
