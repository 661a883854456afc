/*
 * Wraps one ConsultaReceivePush so it can be passed as a single object; the constructor sets it,
 * setPushData replaces it, and neither rejects null.
 */
package com.norvoria.motherandbaby.entity.consulta;

import com.norvoria.motherandbaby.entity.bean.push.ConsultaReceivePush;

public class ConsultChatBus {
    private ConsultaReceivePush mConsultaReceive;

    public ConsultChatBus(ConsultaReceivePush consultaReceive) {
        mConsultaReceive = consultaReceive;
    }

    public ConsultaReceivePush getPushData() {
        return mConsultaReceive;
    }

    public void setPushData(ConsultaReceivePush consultaReceive) {
        mConsultaReceive = consultaReceive;
    }
}
