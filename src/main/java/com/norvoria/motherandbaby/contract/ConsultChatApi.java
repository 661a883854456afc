package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.consulta.ConsultChatBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemOrderBean;

import java.util.List;
import java.util.Map;

/**
 * Consult chat calls. Reads take params maps. The solved flag and the chat message are posted as
 * FormBodys, and a sent message comes back as a ConsultChatBean.
 */
public interface ConsultChatApi {
    // 获取订单内容
    io.reactivex.Observable<BaseResponseBean<ProblemOrderBean>> getProblemOrder(Map<String, Object> params);
    // 问题已解决
    io.reactivex.Observable<BaseResponseBean<String>> updateQuestionSolved(FormBodys bodys);
    // 获取聊天内容
    io.reactivex.Observable<BaseResponseBean<List<ConsultChatBean>>> getChatMessages(Map<String, Object> params);
    // 发送聊天信息
    io.reactivex.Observable<BaseResponseBean<ConsultChatBean>> sendChatMessage(FormBodys bodys);

    /**
     * Takes no arguments; the Qiniu upload token comes back as the data string.
     */
    io.reactivex.Observable<BaseResponseBean<String>> getQiniuToken();
}
