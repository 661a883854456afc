/*
 * Implements PeriodTitleApi with one call that forwards the params map unchanged to
 * getPeriodTitles. It returns the Observable of PeriodTitle lists without filtering or sorting.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.PeriodTitleApi;
import com.norvoria.motherandbaby.entity.home.PeriodTitle;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class PeriodTitleRemote implements PeriodTitleApi {

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<PeriodTitle>>> getPeriodTitles(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getPeriodTitles(params);
    }
}
