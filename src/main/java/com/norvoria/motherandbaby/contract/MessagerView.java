/*
 * View callbacks for a MessagerBean list, and for separate send and delete results, each a message
 * with an int status.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.messager.MessagerBean;

import java.util.List;

public interface MessagerView extends BaseView {

    void showMessages(List<MessagerBean> messagerBeans);

    void showSendResult(String msg, int status);

    void showDeleteResult(String msg, int status);
}
