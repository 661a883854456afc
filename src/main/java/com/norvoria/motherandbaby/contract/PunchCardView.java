/*
 * View callbacks for check-in messages: the message list, a plain result message, and a status
 * message with a code.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.messager.PunchCardMsgBean;

import java.util.List;

/**
 *描 述：打卡
 */
public interface PunchCardView extends BaseView {

    void showPunchCardMessages(List<PunchCardMsgBean> array);

    void showPunchCardResult(String msg);

    void showPunchCardStatus(String msg, int code);

}
