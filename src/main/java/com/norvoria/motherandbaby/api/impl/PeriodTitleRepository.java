/*
 * Loads the list of period titles from the member api.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.PeriodTitleService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.home.PeriodTitle;

import java.util.List;
import java.util.Map;

/**
 * 说明 :首页义程标题
 */
public class PeriodTitleRepository implements PeriodTitleService {
    @Override
    public Observable<BaseResponseBean<List<PeriodTitle>>> getPeriodTitles(Map<String, Object> param) {
        // Calls the same-named getPeriodTitles; the map is forwarded as is and the Observable is
        // returned with nothing applied to it.
        return MemberHttpClient.getInstance().getMemberApi().getPeriodTitles(param);
    }
}
