/*
 * Implements PunchCardApi for the punch card message list. Listing, deleting one message and
 * deleting several each pass a query map unchanged to the matching member API endpoint and return
 * its Observable. The class holds no state, so nothing here removes a deleted message from any
 * list already loaded.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.messager.PunchCardMsgBean;
import com.norvoria.motherandbaby.contract.PunchCardApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class PunchCardListRepository implements PunchCardApi {
    /**
     * Deleting one message uses the deletePunchCardMessage endpoint, which PunchCardRepository.deletePunchCardMessage also
     * calls. Listing and deleting messages both take query maps.
     */
    @Override
    public Observable<BaseResponseBean<String>> deletePunchCardMessage(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().deletePunchCardMessage(map);
    }

    @Override
    public Observable<BaseResponseBean<List<PunchCardMsgBean>>> getPunchCardMessages(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().getPunchCardMessages(map);
    }

    @Override
    public Observable<BaseResponseBean<String>> deletePunchCardMessages(Map<String, Object> map) {
        // Bulk deletion has its own endpoint, deletePunchCardMessages, and the items to delete
        // travel in the query map, not in a form body.
        return MemberHttpClient.getInstance().getMemberApi().deletePunchCardMessages(map);
    }
}
