/*
 * Chooses the server base address from the environment number stored in preferences. System
 * properties can override the offline-test address and the login server address. Every built-in
 * address ends with a slash, which getH5ServerDomain strips.
 */
package com.calvatra.framlib.basemvp;

import com.calvatra.framlib.util.PrefsUtils;

/**
 * 服务器地址：按保存的环境（0 正式、1 演示、2 离线测试）给出。
 * 离线测试环境的地址由系统属性 motherandbaby.offline.server 指定，运行与测试用它指向本机；
 * 微信登录服务器(api.weixin.qq.com)的地址同样可由系统属性 motherandbaby.wechat.server 指定。
 */
public class ApiConfig {

    public static final String OFFLINE_SERVER_PROPERTY = "motherandbaby.offline.server";
    public static final String WECHAT_SERVER_PROPERTY = "motherandbaby.wechat.server";

    public static String getNewsServerDomain() {
        // The stored value is read as an int. A missing value gives 0, and any value other than 1
        // or 2 falls through to the production address.
        switch (PrefsUtils.getInt("RELEASE_ENVIRONMENT_boolean", 0)) {
            case 1:
                return "https://demo.service.example/";
            case 2:
                // The property, when set, replaces the built-in local-network address.
                return System.getProperty(OFFLINE_SERVER_PROPERTY, "http://192.168.1.254/");
            default:
                return "https://www.service.example/";
        }
    }

    public static String getWechatServerDomain() {
        return System.getProperty(WECHAT_SERVER_PROPERTY, "https://api.weixin.qq.com/");
    }

    public static String getH5ServerDomain() {
        String domain = getNewsServerDomain();
        // Drops the last character. For the built-in addresses that is the trailing slash, so the
        // result can be joined to a path that begins with '/'.
        return domain.substring(0, domain.length() - 1);
    }
}
