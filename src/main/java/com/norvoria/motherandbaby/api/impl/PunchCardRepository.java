/*
 * Implements PunchCardMsgService for a single punch card message. It fetches one message, posts a
 * praise as a form body and deletes by query map. Each method forwards its argument unchanged to a
 * member API endpoint and returns its Observable.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.messager.PunchCardMsgBean;
import com.norvoria.motherandbaby.contract.PunchCardMsgService;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

public class PunchCardRepository implements PunchCardMsgService {
    /**
     * Deletion goes through the member API's deletePunchCardMessage endpoint.
     * PunchCardListRepository.deletePunchCardMessage calls the same endpoint.
     */
    @Override
    public Observable<BaseResponseBean<String>> deletePunchCardMessage(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().deletePunchCardMessage(map);
    }

    @Override
    public Observable<BaseResponseBean<String>> submitPunchCardPraise(FormBodys formBody) {
        return MemberHttpClient.getInstance().getMemberApi().submitPunchCardPraise(formBody);
    }

    @Override
    public Observable<BaseResponseBean<PunchCardMsgBean>> getPunchCardMsg(Map<String, Object> map) {
        // The contract method getPunchCardMsg is served by the singular getPunchCardMessage
        // endpoint, which returns one PunchCardMsgBean, unlike getPunchCardMessages in
        // PunchCardListRepository.
        return MemberHttpClient.getInstance().getMemberApi().getPunchCardMessage(map);
    }
}
