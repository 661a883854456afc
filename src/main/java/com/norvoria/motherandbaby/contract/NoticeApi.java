/*
 * Declares a notice-list query plus detail, delete and update calls, all emitting BaseResponseBean
 * through RxJava.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.messager.NoticeBean;

import java.util.List;
import java.util.Map;

public interface NoticeApi {

    /**
     * Only this call yields NoticeBean objects; the other three carry strings.
     */
    io.reactivex.Observable<BaseResponseBean<List<NoticeBean>>> getNoticeList(Map<String,Object> maps);

    /**
     * Detail and deletion return plain strings. Only the update sends a form body.
     */
    io.reactivex.Observable<BaseResponseBean<String>> getNoticeDetail(Map<String,Object> maps);

    io.reactivex.Observable<BaseResponseBean<String>> deleteMessages(Map<String,Object> maps);

    /**
     * Takes FormBodys, so its fields cannot be passed in the map shape that the three calls above
     * use.
     */
    io.reactivex.Observable<BaseResponseBean<String>> updateMessages(FormBodys body);

}
