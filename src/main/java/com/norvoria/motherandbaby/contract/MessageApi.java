package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.messager.MessagerBean;
import com.norvoria.motherandbaby.entity.messager.NoticeBean;

import java.util.Map;

/**
 * Message and notice endpoints. Both take query parameters as a string-keyed map.
 */
public interface MessageApi {

    b.a.g_2<BaseResponseBean<MessagerBean>> getMessages(Map<String,Object> maps);

    b.a.g_2<BaseResponseBean<NoticeBean>> getNotice(Map<String,Object> maps);
}
