package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.MessagerApi;
import com.norvoria.motherandbaby.entity.messager.MessagerBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.MessagerApiImpl
 * 描述：专门负责消息相关网络协议实现的服务类
 *      1. 提交表单
 *      2. 提交参数请求
 *      3. 获取消息列表
 */
public class MessagerApiImpl implements MessagerApi {
    /**
     * The form body is passed to the member API unchanged.
     */
    @Override
    public Observable<BaseResponseBean<String>> updateNotices(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateNotices(bodys);
    }

    /**
     * Takes a query map rather than a form body, unlike updateNotices. The reply is a plain
     * string.
     */
    @Override
    public Observable<BaseResponseBean<String>> deleteNotices(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().deleteNotices(options);
    }

    /**
     * Returns the notice list for the given options as the member API gives it.
     */
    @Override
    public Observable<BaseResponseBean<List<MessagerBean>>> getNotices(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getNotices(options);
    }
}
