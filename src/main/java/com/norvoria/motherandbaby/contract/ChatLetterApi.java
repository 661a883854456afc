/*
 * Declares the single request that fetches chat letters as a list, filtered by a caller-built
 * parameter map.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.personal.ChatLetterBean;

import java.util.List;
import java.util.Map;

/**
 *描 述：聊天信件列表
 */
public interface ChatLetterApi {

    io.reactivex.Observable<BaseResponseBean<List<ChatLetterBean>>> getChatLetters(Map<String, Object> mapParam);
}
