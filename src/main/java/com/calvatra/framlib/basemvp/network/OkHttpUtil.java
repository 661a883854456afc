package com.calvatra.framlib.basemvp.network;

import com.calvatra.framlib.util.LogUtils;
import com.calvatra.framlib.basemvp.interceptor.RequestHeaderIntercept;

import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OkHttpUtil {

    private OkHttpUtil(String appType) {
       OkHttpClient.Builder okHttpClient =  new OkHttpClient.Builder()
                //添加公共请求头信息
                .addInterceptor(RequestHeaderIntercept.getInstance(appType))
                .addInterceptor(getHttpLoggingInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)//重连
                .connectionPool(new ConnectionPool());

        this.okHttpClient=okHttpClient.build();
    }

    /**
     * 创建日志拦截器
     */
    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> LogUtils.logWarning(message));
        loggingInterceptor.setLevel(level);
        return loggingInterceptor;
    }


    private OkHttpClient okHttpClient;

    private static OkHttpUtil instance = null;

    public static OkHttpUtil getInstance(String appType) {
        if (instance == null) {
            synchronized (OkHttpUtil.class) {
                if (instance == null) {
                    instance = new OkHttpUtil(appType);
                }
            }
        }
        return instance;
    }


    /**
     * get请求
     *
     * @param url      请求url
     * @param params   请求参数
     * @param callback 回调
     */
    public void getBody(String url, Map<String, Object> params, Callback callback) {
        Request.Builder builder = new Request.Builder();
        HttpUrl.Builder httpUrl = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            httpUrl.addQueryParameter(entry.getKey(), entry.getValue() + "");
        }
        builder.url(httpUrl.build());
        Request request = builder.build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * post请求
     */
    public void postBody(String url, RequestBody postBody, Callback callback) {
        Request request = new Request.Builder()
                .url(url)
                .post(postBody)
                .build();
        //异步调用,并设置回调函数
        okHttpClient.newCall(request).enqueue(callback);
    }

    public void putBody(Request request, Callback callback) {
        //异步调用,并设置回调函数
        okHttpClient.newCall(request).enqueue(callback);
    }
}
