/*
 * Request contract whose one call takes a String-keyed Map and emits an Observable
 * BaseResponseBean of a PeriodTitle list.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.home.PeriodTitle;

import java.util.List;
import java.util.Map;

/**
 * 孕育期大标题等网络请求接口
 */
public interface PeriodTitleApi {

    Observable<BaseResponseBean<List<PeriodTitle>>> getPeriodTitles(Map<String, Object> body);
}
