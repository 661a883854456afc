package com.calvatra.framlib.basemvp.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * 对请求参数中的指定字段加密的拦截器
 */
public class BasicParamsInterceptor implements Interceptor {

    private BasicParamsInterceptor() {
    }

    private static BasicParamsInterceptor instance = null;

    public static BasicParamsInterceptor getInstance() {
        if (instance == null) {
            synchronized (BasicParamsInterceptor.class) {
                if (instance == null) {
                    instance = new BasicParamsInterceptor();
                }
            }
        }
        return instance;
    }

    // 对需要加密的字段加密
    private static Set<String> encryptkeys = new HashSet<>();

    static {
        encryptkeys.add("store_id");
        encryptkeys.add("address_id");
        encryptkeys.add("coupon_id");
        encryptkeys.add("after_sale_id");
        encryptkeys.add("info_id");
        encryptkeys.add("search_info_id");
        encryptkeys.add("trade_id");
        encryptkeys.add("trade_no");
    }

    // 按请求方法重建请求
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        if ("POST".equals(request.method())) {
            request = rebuildPostRequest(request);
        } else if ("GET".equals(request.method())) {
            request = rebuildGetRequest(request);
        } else if ("PUT".equals(request.method())) {
            request = rebuildPutRequest(request);
        } else if ("DELETE".equals(request.method())) {
            request = rebuildDeleteRequest(request);
        }

        return chain.proceed(request);
    }

    private Request rebuildGetRequest(Request request) {
        String url = request.url().toString();
        int keyIndex = url.lastIndexOf("?");


        Request.Builder builder = request.newBuilder();
        if (keyIndex == -1) {
            builder.url(url);
            return builder.build();
        }

        builder.url(replace(request.url()));
        return builder.build();
    }

    private Request rebuildPostRequest(Request request) {
        Request newRequest;
        if (request.body() instanceof FormBody) {
            //表单提交
            newRequest = setFormBodyRequest(request, 0);
        } else {
            //Form-Data
            newRequest = setFormBodysRequest(request, 0);
        }
        return newRequest;
    }

    private Request rebuildPutRequest(Request request) {
        Request newRequest;
        if (request.body() instanceof FormBody) {
            //表单提交
            newRequest = setFormBodyRequest(request, 1);
        } else {
            //Form-Data
            newRequest = setFormBodysRequest(request, 1);
        }
        return newRequest;
    }

    private Request rebuildDeleteRequest(Request request) {
        String url = request.url().toString();
        int keyIndex = url.lastIndexOf("?");

        Request.Builder builder = request.newBuilder();
        if (keyIndex == -1) {
            builder.url(url);
            return builder.build();
        }

        builder.url(replace(request.url()));
        return builder.delete().build();
    }

    //加密参数
    public static String replace(HttpUrl url) {
        Set<String> names = url.queryParameterNames();
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : names) {
            for (String value : url.queryParameterValues(key)) {
                if (TextUtils.isEmpty(stringBuilder)) {
                    if (encryptkeys.contains(key)) {
                        stringBuilder.append(key).append("=").append(Uri.encode(AESConfig.getAESEncrypt(value)));
                    } else {
                        stringBuilder.append(key).append("=").append(Uri.encode(value));
                    }
                }else {
                    if (encryptkeys.contains(key)) {
                        stringBuilder.append("&").append(key).append("=").append(Uri.encode(AESConfig.getAESEncrypt(value)));
                    } else {
                        stringBuilder.append("&").append(key).append("=").append(Uri.encode(value));
                    }
                }
            }

        }

        String baseUrl = url.toString();
        int len = baseUrl.indexOf("?");
        if (len > 0) {
            baseUrl = baseUrl.substring(0, len);
        }
        return baseUrl + "?" + stringBuilder;
    }

    /**
     * 表单提交参数加密
     */
    private Request setFormBodyRequest(Request request, int type) {
        FormBodys.Builder formBodyBuilder = new FormBodys.Builder();
        FormBody formBody = (FormBody) request.body();
        int size = formBody == null ? 0 : formBody.size();
        for (int i = 0; i < size; i++) {
            if (encryptkeys.contains(formBody.name(i))) {
                formBodyBuilder.add(formBody.name(i), AESConfig.getAESEncrypt(formBody.value(i)));
            } else {
                formBodyBuilder.add(formBody.name(i), formBody.value(i));
            }
        }
        return type == 1 ? request.newBuilder().put(formBodyBuilder.build()).build() : request.newBuilder().post(formBodyBuilder.build()).build();
    }

    /**
     * Form-Data参数加密
     */
    private Request setFormBodysRequest(Request request, int type) {
        if (!(request.body() instanceof FormBodys)) {
            return request;
        }
        //创建空的FormBodys.Builder
        FormBodys.Builder builder = new FormBodys.Builder();
        FormBodys formBody = (FormBodys) request.body();
        int size = formBody == null ? 0 : formBody.size();
        for (int i = 0; i < size; i++) {
            if (encryptkeys.contains(formBody.name(i))) {
                builder.add(formBody.name(i), AESConfig.getAESEncrypt(formBody.value(i)));
            } else {
                builder.add(formBody.name(i), formBody.value(i));
            }
        }
        return type == 1 ? request.newBuilder().put(builder.build()).build() : request.newBuilder().post(builder.build()).build();
    }

}
