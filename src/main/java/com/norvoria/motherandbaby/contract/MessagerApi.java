package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.messager.MessagerBean;

import java.util.List;
import java.util.Map;

/**
 * 消息的网络请求接口
 */
public interface MessagerApi {

    /**
     * Notices are read with a Map body.
     */
    Observable<BaseResponseBean<List<MessagerBean>>> getNotices(Map<String, Object> body);

    /**
     * Deleting notices uses a Map body and returns only a String.
     */
    Observable<BaseResponseBean<String>> deleteNotices(Map<String, Object> body);

    /**
     * Marking notices read uses FormBodys and returns only a String.
     */
    Observable<BaseResponseBean<String>> updateNotices(FormBodys body);
}
