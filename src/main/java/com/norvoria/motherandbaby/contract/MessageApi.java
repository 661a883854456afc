/*
 * Declares two RxJava queries on string-keyed parameter maps, each emitting a single bean rather
 * than a list: MessagerBean and NoticeBean.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.messager.MessagerBean;
import com.norvoria.motherandbaby.entity.messager.NoticeBean;

import java.util.Map;

public interface MessageApi {

    io.reactivex.Observable<BaseResponseBean<MessagerBean>> getMessages(Map<String,Object> maps);

    io.reactivex.Observable<BaseResponseBean<NoticeBean>> getNotice(Map<String,Object> maps);
}
