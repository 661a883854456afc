package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.ConsultChatApi;
import com.norvoria.motherandbaby.entity.consulta.ConsultChatBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemOrderBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.ConsultChatApiImpl
 * 描述：专门负责咨询消息相关网络协议实现的服务类
 *      1. 获取文本数据
 *      2. 发送消息
 *      3. 获取聊天消息列表
 *      4. 提交表单
 *      5. 获取问题订单
 */
public class ConsultChatApiImpl implements ConsultChatApi {
    /**
     * Sends no id or other argument. It calls getQiniuToken, the same member API method behind
     * XhXnFeedbackApiImpl.getQiniuToken and MiscModelImpl.getQiniuToken.
     */
    @Override
    public Observable<BaseResponseBean<String>> getQiniuToken() {
        return MemberHttpClient.getInstance().getMemberApi().getQiniuToken();
    }

    /**
     * The reply is one ConsultChatBean, not the list that getConsultDialogues returns.
     */
    @Override
    public Observable<BaseResponseBean<ConsultChatBean>> sendChatMessage(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitConsultDialogue(bodys);
    }

    @Override
    public Observable<BaseResponseBean<List<ConsultChatBean>>> getChatMessages(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getConsultDialogues(options);
    }

    /**
     * The form maps to updateQuestionSolved on the member API, with the form body unchanged.
     */
    @Override
    public Observable<BaseResponseBean<String>> updateQuestionSolved(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateQuestionSolved(bodys);
    }

    @Override
    public Observable<BaseResponseBean<ProblemOrderBean>> getProblemOrder(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getConsultOrder(options);
    }
}
