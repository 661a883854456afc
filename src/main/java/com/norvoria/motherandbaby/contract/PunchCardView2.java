/*
 * View callback with separate error and success message hooks, plus one that receives a
 * PunchCardMsgBean to display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.messager.PunchCardMsgBean;

public interface PunchCardView2 extends BaseView {
    public void showError(String error);
    public void showSuccess(String msg);
    public void showPunchCardMsg(PunchCardMsgBean msgBean);

}
