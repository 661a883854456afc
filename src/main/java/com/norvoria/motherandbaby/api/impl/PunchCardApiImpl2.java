package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.PunchCardApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardShareBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardTaskBean;

import java.util.List;
import java.util.Map;

/**
 * Stateless forwarder; queries and the mood delete take a map, while the mood update, praise and popup close take a form body.
 */
public class PunchCardApiImpl2 implements PunchCardApi2 {
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<PunchCardShareBean>>> queryPunchCardShares(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().getPunchCardShares(map);
    }

    /**
     * The mood delete returns a String, while the task comes back as a PunchCardTaskBean.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> deleteJourneyTaskMood(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().deleteJourneyTaskMood(map);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<PunchCardTaskBean>> queryPunchCardTask(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().getJourneyTaskImage(map);
    }

    /**
     * The mood update, praise and popup close all return plain String results; none of them is checked here.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> updateJourneyTaskMood(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().updateJourneyTaskMood(body);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> submitPunchCardPraise(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().submitPunchCardPraise(body);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> closePunchCardPopup(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().closePunchCardPopup(body);
    }
}
