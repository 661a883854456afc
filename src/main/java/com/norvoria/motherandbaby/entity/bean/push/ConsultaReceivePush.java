/*
 * Holds one consultation push with two independent parts: a ProblemBean used to refresh the
 * session list and a ConsultChatBean dialogue message. The setters store whatever they are given
 * without checks, so either part may be null.
 */
package com.norvoria.motherandbaby.entity.bean.push;

import com.norvoria.motherandbaby.entity.consulta.ConsultChatBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

/**
 * 康复咨询推送信息
 */
public class ConsultaReceivePush {
    private ProblemBean consulation;//用于会话列表的刷新
    private ConsultChatBean dialogue;//对话信息

    public ProblemBean getConsulation() {
        return consulation;
    }

    public ConsultChatBean getDialogue() {
        return dialogue;
    }

    public void setConsulation(ProblemBean consulation) {
        this.consulation = consulation;
    }

    public void setDialogue(ConsultChatBean dialogue) {
        this.dialogue = dialogue;
    }
}
