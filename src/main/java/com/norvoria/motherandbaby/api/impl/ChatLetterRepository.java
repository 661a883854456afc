/*
 * Fetches chat letters as a list through the member api.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ChatLetterApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.personal.ChatLetterBean;

import java.util.List;
import java.util.Map;

public class ChatLetterRepository implements ChatLetterApi {
    @Override
    public Observable<BaseResponseBean<List<ChatLetterBean>>> getChatLetters(Map<String, Object> param) {
        // The map goes unchanged to getChatLetters, and no scheduler or error handling is applied
        // to the returned Observable here, so the subscriber decides both.
        return MemberHttpClient.getInstance().getMemberApi().getChatLetters(param);
    }
}
