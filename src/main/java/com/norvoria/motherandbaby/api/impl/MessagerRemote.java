/*
 * Implements MessageApi by passing each map unchanged to the member API and returning its
 * Observable as is.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.MessageApi;
import com.norvoria.motherandbaby.entity.messager.MessagerBean;
import com.norvoria.motherandbaby.entity.messager.NoticeBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

public class MessagerRemote implements MessageApi {

    /**
     * getMessages reads getNoticeMessage and returns MessagerBean.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<MessagerBean>> getMessages(Map<String, Object> parmas) {
        return MemberHttpClient.getInstance().getMemberApi().getNoticeMessage(parmas);
    }

    /**
     * getNotice reads getMessageDetail and returns NoticeBean. The endpoint names pair with the
     * opposite method names, so check both when editing.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<NoticeBean>> getNotice(Map<String, Object> parmas) {
        return MemberHttpClient.getInstance().getMemberApi().getMessageDetail(parmas);
    }
}
