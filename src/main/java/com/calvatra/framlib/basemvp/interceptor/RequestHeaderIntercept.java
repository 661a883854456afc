package com.calvatra.framlib.basemvp.interceptor;

import android.text.TextUtils;

import com.calvatra.framlib.util.AppVersionUtil;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.baseapp.BaseApplication;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class RequestHeaderIntercept implements Interceptor {

    private RequestHeaderIntercept(String app_type) {
        this.app_type = app_type;
    }
    private String app_type;

    private static RequestHeaderIntercept instance = null;

    public static RequestHeaderIntercept getInstance(String appType) {
        if (instance == null) {
            synchronized (RequestHeaderIntercept.class) {
                if (instance == null) {
                    instance = new RequestHeaderIntercept(appType);
                }
            }
        }
        return instance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        requestBuilder.addHeader("version", AppVersionUtil.getVersion(BaseApplication.getAppContext()));
        requestBuilder.addHeader("app-type", app_type);

        if (!TextUtils.isEmpty(PrefsUtils.getString("member_key"))){
            requestBuilder.addHeader("authorization", "Bearer " + PrefsUtils.getString("member_key"));
        }
        requestBuilder.addHeader("platform", "android");

        // 公共客户端类型字段
        requestBuilder.addHeader("client-type", "App");
        requestBuilder.addHeader("Connection", "keep-alive");

        return chain.proceed(requestBuilder.build());
    }

}
