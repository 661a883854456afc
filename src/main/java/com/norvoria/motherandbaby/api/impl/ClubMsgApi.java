/*
 * Backs club messaging with three calls, all forwarded to the shared member API client: reading a
 * chat list with a query map, posting a message as form bodies, and fetching an upload token.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.ClubMsg;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * @desc    : 俱乐部消息
 */

public class ClubMsgApi implements com.norvoria.motherandbaby.contract.ClubMsgApi {
    @Override
    public Observable<BaseResponseBean<List<ClubMsg>>> getClubMsgList(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getClubChats(param);
    }

    /**
     * The reply is a single ClubMsg, the same type that getClubMsgList returns inside a list.
     */
    @Override
    public Observable<BaseResponseBean<ClubMsg>> postClubMsg(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().sendClubChat(formBodys);
    }

    /**
     * Takes no arguments. The result is only a string, the Qiniu upload token.
     */
    @Override
    public Observable<BaseResponseBean<String>> getQiniuToken() {
        return MemberHttpClient.getInstance().getMemberApi().getQiniuToken();
    }
}
