/*
 * Opens a share chooser listing QQ, QZone, WeChat and WeChat Moments, then passes the chosen
 * platform to a ShareStateListener. The private constructor, reached through create, builds three
 * lists of labels, platform names and icons whose positions must match. It shows the
 * SharePopupWindow at the given view only when the network is connected; otherwise it shows a
 * toast and the popup never appears. SharePopupWindow reports the choice back through
 * onItemSelected.
 */
package com.norvoria.motherandbaby.share;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calvatra.framlib.util.NetworkUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.share3.SharePopupWindow;
import com.norvoria.motherandbaby.share3.ShareStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description:分享选择
 */

public class SharePopup implements SharePopupWindow.ItemSelectListener {
    private Context context;
    private ShareStateListener callback;
    private SharePopupWindow popup;

    private SharePopup(View view, Context context, ShareStateListener callback) {
        this.context = context;
        this.callback = callback;

        // The lists are index-aligned: entry i in each describes the same platform, so adding a
        // platform means adding to all three at the same position.
        List<String> titleList = new ArrayList<>();
        titleList.add(context.getString(R.string.qq));
        titleList.add(context.getString(R.string.qzone));
        titleList.add(context.getString(R.string.wechat));
        titleList.add(context.getString(R.string.wechatmoments));
        List<String> titleValueList = new ArrayList<>();
        titleValueList.add(QQ.NAME);
        titleValueList.add(QZone.NAME);
        titleValueList.add(Wechat.NAME);
        titleValueList.add(WechatMoments.NAME);
        List<Drawable> list = new ArrayList<>();
        list.add(context.getResources().getDrawable(R.drawable.icon_common_qq));
        list.add(context.getResources().getDrawable(R.drawable.icon_common_qzone));
        list.add(context.getResources().getDrawable(R.drawable.icon_common_wechat));
        list.add(context.getResources().getDrawable(R.drawable.icon_common_wechatmoments));
        // Passing this registers onItemSelected as the handler for the chosen entry.
        popup = new SharePopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                titleList, titleValueList, list, this);
        if (NetworkUtils.isNetworkConnected(context)) {
            popup.showAt(view);
        } else {
            ToastUtils.showToast("无网络，请先联网");
        }

    }

    public static SharePopup create(View view, Context context, ShareStateListener callback) {
        return new SharePopup(view, context, callback);
    }


    @Override
    public void onItemSelected(String title) {
        // The title compared here is a platform NAME from titleValueList. Each of the four maps to
        // a different callback method, and a name that matches none is ignored.
        if (callback==null){return;}
        if (title.equals(QQ.NAME)) {
            callback.onFailure();
        }else if (title.equals(QZone.NAME)) {
            callback.onEnd();
        } else if (title.equals(Wechat.NAME)) {
            callback.shareToWechat();
        } else if (title.equals(WechatMoments.NAME)) {
            callback.onSuccess();
        }
    }
}
