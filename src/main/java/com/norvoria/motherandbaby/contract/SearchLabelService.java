/*
 * Declares one query that takes a name-to-value parameter map and returns an Observable of a
 * single wrapped SearchLabel object, not a list.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.lessons.SearchLabel;

import java.util.Map;

/**
 * 搜索标签接口服务类
 *
 */
public interface SearchLabelService {
    Observable<BaseResponseBean<SearchLabel>> getHotLabels(Map<String, Object> map);
}
