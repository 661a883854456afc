/*
 * Groups two string-result calls for a user's WeChat entry on the shared member API: deletion
 * sends a query map and submission sends a form body. Both return the member API Observable
 * unchanged, so subscription and error handling are left to the caller.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.StringResultApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.CommonApiImpl
 * 描述：专门负责通用字符串请求相关网络协议实现的服务类
 *      1. 删除微信号
 *      2. 添加微信号
 */
public class CommonApiImpl implements StringResultApi {
    @Override
    public Observable<BaseResponseBean<String>> deleteMyWechat(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().deleteMyWechat(options);
    }

    @Override
    public Observable<BaseResponseBean<String>> submitMyWechat(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitMyWechat(bodys);
    }
}
