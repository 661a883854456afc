/*
 * Stand-in for ShareSDK's WeChat message (a host: the message WeChat hands back to the app).
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
