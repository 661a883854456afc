/*
 * Declares one query that takes a name-to-value parameter map and returns an Observable of a
 * wrapped list of PeriodTitle entries.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.home.PeriodTitle;

import java.util.List;
import java.util.Map;

/**
 * 时期标题接口服务类
 *
 */
public interface PeriodTitleService {
    Observable<BaseResponseBean<List<PeriodTitle>>> getPeriodTitles(Map<String, Object> map);
}
