/*
 * Shows a plain four-platform share sheet and hands the chosen platform to ShareHelper.
 * showShareMenu stores the content, builds the popup and shows it only when a network connection
 * is present. A selection then calls ShareHelper.showShare with the stored content, and the
 * handler receives the result. Success sends the sharesuccess broadcast, while failure and cancel
 * show toasts. No share record is sent and no points are handled.
 */
package com.norvoria.motherandbaby.share3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calvatra.framlib.util.NetworkUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.R;

import java.util.ArrayList;
import java.util.List;

//分享
public class ShareDialogHelper implements SharePopupWindow.ItemSelectListener {
    private Activity activity;

    //添加分享相关内容
    private String imageUrl = "";
    /**
     * These fields start as empty strings and must be filled by showShareMenu before a selection,
     * because onItemSelected reads them as they stand.
     */
    private String imagePath = "";
    private String title = "";
    private String text = "";
    private String url = "";
    private SharePopupWindow popup;

    public ShareDialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Codes come from ShareResultListener: 1 complete, 2 error, 3 cancel; any other code is
     * ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Success shows no toast here; it only sends the broadcast for other receivers
                    // to act on.
                    Intent intent = new Intent(
                            "cn.sharesdk.onekeyshare.utils.sharesuccess");
                    activity.sendBroadcast(intent);
                    break;
                case 2:
                    Toast.makeText(activity, activity.getResources().getString(R.string.ssdk_oks_share_failed), Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(activity, activity.getResources().getString(R.string.ssdk_oks_share_canceled),
                            Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onItemSelected(String platform) {
        // The text fills both the share text and the content slot, and the url fills both link
        // slots; the site is empty and silent mode is on.
        ShareHelper.showShare(activity, title, text, url, text, url, imageUrl, imagePath, "", true, platform, handler);
    }

    /**
     * Each call replaces the popup and overwrites the stored content.
     */
    public void showShareMenu(View parent, String imageUrl, String title, String text, String url, String imagePath) {
        this.imagePath = imagePath;
        this.imageUrl = imageUrl;
        this.title = title;
        this.text = text;
        this.url = url;
        List<String> list = new ArrayList<>();
        list.add(activity.getString(R.string.qq));
        list.add(activity.getString(R.string.qzone));
        list.add(activity.getString(R.string.wechat));
        list.add(activity.getString(R.string.wechatmoments));

        // Keys are paired by position with the labels and icons.
        List<String> listName = new ArrayList<>();
        listName.add(QQ.NAME);
        listName.add(QZone.NAME);
        listName.add(Wechat.NAME);
        listName.add(WechatMoments.NAME);

        List<Drawable> listIcon = new ArrayList<>();
        listIcon.add(activity.getResources().getDrawable(R.drawable.icon_common_qq));
        listIcon.add(activity.getResources().getDrawable(R.drawable.icon_common_qzone));
        listIcon.add(activity.getResources().getDrawable(R.drawable.icon_common_wechat));
        listIcon.add(activity.getResources().getDrawable(R.drawable.icon_common_wechatmoments));
        popup = new SharePopupWindow(activity, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, list, listName, listIcon, this);
        // Without a connection the popup is never shown, so no share can start.
        if (NetworkUtils.isNetworkConnected(activity)) {
            popup.showAt(parent);
        } else {
            ToastUtils.showToast("无网络，请先联网");
        }
    }
}
