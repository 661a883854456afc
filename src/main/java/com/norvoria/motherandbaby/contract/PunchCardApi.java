package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.messager.PunchCardMsgBean;

import java.util.List;
import java.util.Map;

/**
 *描 述：打卡接口
 */
public interface PunchCardApi {

    io.reactivex.Observable<BaseResponseBean<List<PunchCardMsgBean>>> getPunchCardMessages(Map<String, Object> mapParam);

    /**
     * Deleting one message and clearing all take a parameter map, not FormBodys.
     */
    io.reactivex.Observable<BaseResponseBean<String>> deletePunchCardMessage(Map<String, Object> mapParam);

    io.reactivex.Observable<BaseResponseBean<String>> deletePunchCardMessages(Map<String, Object> mapParam);
}
