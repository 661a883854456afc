/*
 * Stand-in for ShareSDK's WechatHandlerActivity (a host: the activity that WeChat calls back into
 * the app through). The app's wxapi.WXEntryActivity extends it; WeChat's own messages come to
 * these two methods, which do nothing unless the subclass overrides them.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
