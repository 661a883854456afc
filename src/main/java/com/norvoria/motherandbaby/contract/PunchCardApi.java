package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.messager.PunchCardMsgBean;

import java.util.List;
import java.util.Map;

/**
 *描 述：打卡接口
 */
public interface PunchCardApi {

    b.a.g_2<BaseResponseBean<List<PunchCardMsgBean>>> getPunchCardMessages(Map<String, Object> mapParam);

    /**
     * Signing and deleting take a parameter map, not FormBodys.
     */
    b.a.g_2<BaseResponseBean<String>> signPunchCard(Map<String, Object> mapParam);

    b.a.g_2<BaseResponseBean<String>> deletePunchCardMessage(Map<String, Object> mapParam);
}
