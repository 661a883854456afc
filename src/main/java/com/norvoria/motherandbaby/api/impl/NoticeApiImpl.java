/*
 * Wraps the message calls of the member API. Marking messages uses a form body, while listing,
 * read-status lookup and deletion use a query map. Each call forwards its argument unchanged.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.NoticeApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.messager.NoticeBean;

import java.util.List;
import java.util.Map;

public class NoticeApiImpl implements NoticeApi {
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> updateMessages(FormBodys body) {
        // updateMessages is the only write in this class that is sent as a form body.
        return MemberHttpClient.getInstance().getMemberApi().updateMessages(body);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<NoticeBean>>> getNoticeList(Map<String, Object> map) {
        // getNoticeList reads from getMessages.
        return MemberHttpClient.getInstance().getMemberApi().getMessages(map);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> getNoticeDetail(Map<String, Object> map) {
        // getNoticeDetail maps onto getMessageReadStatus and yields a String rather than a
        // NoticeBean.
        return MemberHttpClient.getInstance().getMemberApi().getMessageReadStatus(map);
    }

    /**
     * Deleting messages goes through a query map, not a form body as updateMessages does.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> deleteMessages(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().deleteMessages(map);
    }
}
