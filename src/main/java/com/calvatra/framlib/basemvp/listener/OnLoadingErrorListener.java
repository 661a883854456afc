/*
 * Failure callbacks for a request. The tag identifies which request failed.
 */
package com.calvatra.framlib.basemvp.listener;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;

/**
 * 请求失败的回调：onError 为网络或解析异常，onErrorResult 为服务器返回的非 200 结果
 */
public interface OnLoadingErrorListener<T> {
    void onError(ApiException e, String tag);

    /**
     * Gets the full response, so its code and message can be shown.
     */
    void onErrorResult(BaseResponseBean<T> baseResponseBean, String tag);
}
