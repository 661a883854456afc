/*
 * View callback that receives a list of ChatLetterBean items to display, adding one method to
 * BaseView.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.personal.ChatLetterBean;

import java.util.List;

public interface ChatLetterView extends BaseView {
    public void showChatLetters(List<ChatLetterBean> letters);
}
