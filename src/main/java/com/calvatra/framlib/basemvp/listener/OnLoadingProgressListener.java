/*
 * Callback that receives the full response of a successful request.
 */
package com.calvatra.framlib.basemvp.listener;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;

/**
 * 请求成功（rcode 200）的回调
 */
public interface OnLoadingProgressListener<T> {
    void onLoadingResult(BaseResponseBean<T> baseResponseBean);
}
