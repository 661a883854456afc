/*
 * Extends BaseView with callbacks for the single MessagerBean and NoticeBean that MessageApi
 * emits; neither takes a list, whatever the parameter name.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.messager.MessagerBean;
import com.norvoria.motherandbaby.entity.messager.NoticeBean;

public interface MessageView3 extends BaseView {

    void showMessages(MessagerBean messagerBean);

    void showNotice(NoticeBean noticeBeans);
}
