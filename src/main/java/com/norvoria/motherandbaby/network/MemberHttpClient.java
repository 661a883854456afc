/*
 * Shares one lazily created client, which builds ApiService from the Retrofit instance the base
 * class returns for the key "member".
 */
package com.norvoria.motherandbaby.network;

import com.calvatra.framlib.basemvp.network.HttpUtil;

/**
 * 描    述：会员服务网络请求工具类
 */
public class MemberHttpClient extends HttpUtil {

    private MemberHttpClient() {
    }

    private volatile static MemberHttpClient instance = null;

    /**
     * Uses double-checked locking: volatile makes the finished instance visible to other threads,
     * and the inner null check stops two threads from both creating one.
     */
    public static MemberHttpClient getInstance() {
        if (instance == null) {
            synchronized (com.norvoria.motherandbaby.network.MemberHttpClient.class) {
                if (instance == null) {
                    instance = new com.norvoria.motherandbaby.network.MemberHttpClient();
                }
            }
        }
        return instance;
    }

    public ApiService getMemberApi() {
        ApiService memberApi = null;
        try {
            // On any exception the stack trace is printed and null is returned, so callers must
            // check the result for null.
            memberApi = getRetrofitInstance("member").create(ApiService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memberApi;
    }
}
