/*
 * View contract extending BaseView for a chat screen. It receives the ConsultChatBean history as a
 * list, single messages, a ProblemOrderBean and error messages. It also receives send results with
 * their content and an int type, and image file paths paired with a problem id.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.consulta.ConsultChatBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询聊天界面等能力接口
 */
public interface ConsultChatView extends BaseView{

    void showChatHistory(List<ConsultChatBean> consultChatBeanList);
    void showChatMessage(ConsultChatBean consultChatBean);
    void showError(String msg);
    void showProblemOrder(ProblemOrderBean orderBean);
    void showSendResult(String result, String content, int type);
    void showChatImages(String problemId, ArrayList<String> filePaths);
}
