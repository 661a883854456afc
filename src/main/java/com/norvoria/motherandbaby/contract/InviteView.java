/*
 * View callbacks for the invited-friend list together with an int count, and for an invite result
 * message with a number string.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.personal.InviteFriend;

import java.util.List;

public interface InviteView extends BaseView {

    void showInviteFriends(List<InviteFriend> inviteFriends, int num);

    void showInviteResult(String msg, String number);
}
