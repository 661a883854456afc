/*
 * Stand-in for ShareSDK's OnekeyShare (sharing to QQ, QZone, WeChat and Moments is a host: not
 * rebuilt). show() sends nothing: it hands the share to the named platform and reports it to the
 * callback as completed; with no platform named no one picks one, and it reports a cancel.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private final HashMap<String, Object> params = new HashMap<>();
    private String platform;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setTitle(String title) { params.put("title", title); }

    public void setTitleUrl(String titleUrl) { params.put("titleUrl", titleUrl); }

    public void setText(String text) { params.put("text", text); }

    public void setUrl(String url) { params.put("url", url); }

    public void setSiteUrl(String siteUrl) { params.put("siteUrl", siteUrl); }

    public void setSite(String site) { params.put("site", site); }

    public void setImageUrl(String imageUrl) { params.put("imageUrl", imageUrl); }

    public void setImagePath(String imagePath) { params.put("imagePath", imagePath); }

    public void setSilent(boolean silent) { params.put("silent", silent); }

    public void setPlatform(String platform) { this.platform = platform; }

    public void setCallback(PlatformActionListener callback) { this.callback = callback; }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void disableSSOWhenAuthorize() { }

    public HashMap<String, Object> getParams() {
        return params;
    }

    /**
     * Nothing is sent, and success is reported at once with the set params as result; ShareSDK
     * shares through the platform and calls back later, and with no platform shows a picker.
     */
    public void show(Context context) {
        Platform target = platformOf(platform);
        if (target == null) {
            if (callback != null) callback.onCancel(null, Platform.ACTION_SHARE);
            return;
        }
        if (customizeCallback != null) {
            // The params are empty here, not filled with the set title, text or url as in
            // ShareSDK.
            customizeCallback.onShare(target, new Platform.ShareParams());
        }
        if (callback != null) callback.onComplete(target, Platform.ACTION_SHARE, new HashMap<>(params));
    }

    private static Platform platformOf(String name) {
        if (QQ.NAME.equals(name)) return new QQ();
        if (QZone.NAME.equals(name)) return new QZone();
        if (Wechat.NAME.equals(name)) return new Wechat();
        if (WechatMoments.NAME.equals(name)) return new WechatMoments();
        return null;
    }
}
