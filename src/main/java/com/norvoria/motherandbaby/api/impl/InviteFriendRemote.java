/*
 * Implements InviteApi by forwarding to the member API. The invited-friend list is read with a
 * query map, and an invitation is sent as FormBodys.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.InviteApi;
import com.norvoria.motherandbaby.entity.personal.InviteFriend;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class InviteFriendRemote implements InviteApi {

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<InviteFriend>>> fetchInvitedFriends(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getInvitedFriends(params);
    }

    /**
     * submitInvite uses submitInvitation and yields only a String payload.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> submitInvite(FormBodys params) {
        return MemberHttpClient.getInstance().getMemberApi().submitInvitation(params);
    }
}
