/*
 * Submits a pre-pregnancy test form through the member API from MemberHttpClient and returns the
 * report data.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.PreTestApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.pretest.PreTestReportData;

/**
 * PreTestApiImpl（获取检测报告数据）
 */
public class PreTestApiImpl implements PreTestApi {
    /**
     * The form body goes unchanged, and the reply carries a PreTestReportData rather than a
     * String.
     */
    @Override
    public Observable<BaseResponseBean<PreTestReportData>> submitPrePregnancyReport(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitPrePregnancyReport(formBodys);
    }
}
