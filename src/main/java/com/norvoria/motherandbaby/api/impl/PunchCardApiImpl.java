/*
 * Provides the two PunchCardService reads. Each forwards a parameter map to the member client and
 * returns the Observable as given. The calls are independent here and can be issued in any order.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.PunchCardService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.punchcard.MyPunchCardBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardMusicBean;

import java.util.Map;

public class PunchCardApiImpl implements PunchCardService {
    @Override
    public Observable<BaseResponseBean<PunchCardMusicBean>> usePunchCardMusic(Map<String, Object> params) {
        // usePunchCardMusic issues the read getJourneyTaskMusic with a parameter map, not a form
        // body.
        return MemberHttpClient.getInstance().getMemberApi().getJourneyTaskMusic(params);
    }

    @Override
    public Observable<BaseResponseBean<MyPunchCardBean>> getMyPunchCard(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getPunchCardRecord(params);
    }
}
