/*
 * Declares two calls: a friend list fetched with a parameter map, and an invite posted as a form
 * body that returns a wrapped string.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.personal.InviteFriend;

import java.util.List;
import java.util.Map;

public interface InviteApi {

    io.reactivex.Observable<BaseResponseBean<List<InviteFriend>>> fetchInvitedFriends(Map<String,Object> params);

    io.reactivex.Observable<BaseResponseBean<String>> submitInvite(FormBodys formBodys);

}
