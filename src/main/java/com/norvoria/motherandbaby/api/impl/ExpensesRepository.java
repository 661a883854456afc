/*
 * Loads course record entries from the member api as a list of ExpensesBean.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ExpensesApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.lessons.ExpensesBean;

import java.util.List;
import java.util.Map;

/**
 * 说明 :课程记录列表
 */
public class ExpensesRepository implements ExpensesApi {

    @Override
    public Observable<BaseResponseBean<List<ExpensesBean>>> getExpenses(Map<String, Object> param) {
        // Routes to getLessonOrders rather than an expenses-named call; the param map passes
        // through unchanged.
        return MemberHttpClient.getInstance().getMemberApi().getLessonOrders(param);
    }
}
