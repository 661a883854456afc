/*
 * Builds and immediately shows a bottom share sheet with four social platforms plus a collect
 * entry, then routes the tapped entry to a ShareMenuListener callback. The constructor does all
 * the work. It fills three parallel lists: labels, platform keys and icons. These must stay in the
 * same order, because the popup pairs them by position and hands back the key list entry through
 * onItemSelected. The popup is shown only when a network connection is detected; otherwise a toast
 * appears, and the helper is still returned.
 */
package com.norvoria.motherandbaby.share3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calvatra.framlib.util.NetworkUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.R;

import java.util.ArrayList;
import java.util.List;

//分享或收藏工具类
public class CollectShareHelper implements SharePopupWindow.ItemSelectListener {
    private SharePopupWindow popup;
    private Context context;
    private ShareMenuListener listener;

    /**
     * Each entry's index must match across titles, platforms and drawables, so adding a platform
     * means inserting into all three lists at the same position.
     */
    private CollectShareHelper(View parent, Context context, int ifCollection, ShareMenuListener listener) {
        this.context = context;
        this.listener = listener;

        List<String> titles = new ArrayList<>();
        titles.add(context.getString(R.string.qq));
        titles.add(context.getString(R.string.qzone));
        titles.add(context.getString(R.string.wechat));
        titles.add(context.getString(R.string.wechatmoments));
        titles.add("收藏");

        List<String> platforms = new ArrayList<>();
        platforms.add(QQ.NAME);
        platforms.add(QZone.NAME);
        platforms.add(Wechat.NAME);
        platforms.add(WechatMoments.NAME);
        // The collect entry uses the label itself as its key, which is what onItemSelected
        // compares against.
        platforms.add("收藏");

        List<Drawable> drawables = new ArrayList<>();
        drawables.add(context.getResources().getDrawable(R.drawable.icon_common_qq));
        drawables.add(context.getResources().getDrawable(R.drawable.icon_common_qzone));
        drawables.add(context.getResources().getDrawable(R.drawable.icon_common_wechat));
        drawables.add(context.getResources().getDrawable(R.drawable.icon_common_wechatmoments));
        // Only ifCollection equal to 1 picks the collected icon; 0 or any other value shows the
        // not-collected icon.
        drawables.add(context.getResources().getDrawable(ifCollection == 1 ?
                R.drawable.icon_bbs_collection_yes : R.drawable.icon_bbs_collection_no));
        popup = new SharePopupWindow(context, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, titles, platforms, drawables, this);
        // Without a connection the popup is built but never shown, so no selection callback can
        // fire.
        if (NetworkUtils.isNetworkConnected(context)) {
            popup.showAt(parent);
        } else {
            ToastUtils.showToast("无网络，请先联网");
        }
    }

    /**
     * The returned helper has already shown its popup, or shown the no-network toast instead.
     */
    public static CollectShareHelper create(View parent, Context context, int ifCollection, ShareMenuListener listener) {
        return new CollectShareHelper(parent, context, ifCollection, listener);
    }

    @Override
    public void onItemSelected(String platform) {
        // With a null listener, taps are ignored, but the popup still dismisses itself after the
        // callback.
        if (listener == null) return;

        // Keys that match none of the branches are ignored.
        if (platform.equals("收藏")) {
            listener.onCollectClick();
        } else if (platform.equals(QQ.NAME)) {
            listener.onQqClick();
        } else if (platform.equals(QZone.NAME)) {
            listener.onQzoneClick();
        } else if (platform.equals(Wechat.NAME)) {
            listener.onWechatClick();
        } else if (platform.equals(WechatMoments.NAME)) {
            listener.onWechatMomentsClick();
        }
    }
}
