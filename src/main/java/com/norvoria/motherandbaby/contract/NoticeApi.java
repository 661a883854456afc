package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.messager.NoticeBean;

import java.util.List;
import java.util.Map;

public interface NoticeApi {

    b.a.g_2<BaseResponseBean<List<NoticeBean>>> getNoticeList(Map<String,Object> maps);

    /**
     * Detail and read-marking return plain strings. Only submission sends a form body.
     */
    b.a.g_2<BaseResponseBean<String>> getNoticeDetail(Map<String,Object> maps);

    b.a.g_2<BaseResponseBean<String>> markNoticeRead(Map<String,Object> maps);

    b.a.g_2<BaseResponseBean<String>> submitNoticeForm(FormBodys body);

}
