/*
 * Stand-in for ShareSDK's WXAppExtendObject (a host: the app-extend message that WeChat hands
 * back to the app, carrying extInfo).
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
