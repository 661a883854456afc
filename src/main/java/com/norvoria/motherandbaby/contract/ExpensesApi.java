/*
 * Declares one request that returns the purchase list as ExpensesBean items, filtered by a
 * parameter map.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.lessons.ExpensesBean;

import java.util.List;
import java.util.Map;

/**
 *描 述：购买列表
 */
public interface ExpensesApi {

    io.reactivex.Observable<BaseResponseBean<List<ExpensesBean>>> getExpenses(Map<String, Object> mapParam);
}
