package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.messager.PunchCardMsgBean;

import java.util.Map;

public interface PunchCardMsgService {
    /**
     * Returns a single punch card message bean.
     */
    Observable<BaseResponseBean<PunchCardMsgBean>> getPunchCardMsg(Map<String, Object> map);

    /**
     * Praising a punch card message returns only a string.
     */
    Observable<BaseResponseBean<String>> submitPunchCardPraise(FormBodys requestBody);

    /**
     * Deletion takes a query map; the reply is a plain string.
     */
    Observable<BaseResponseBean<String>> deletePunchCardMessage(Map<String, Object> map);

}
