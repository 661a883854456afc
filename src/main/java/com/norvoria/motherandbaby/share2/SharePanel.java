/*
 * Builds a four-item share popup for QQ, QZone, WeChat and WeChat Moments and shows it at once if
 * the network is connected, otherwise only a toast appears. When the popup reports a choice by its
 * platform name, onItemSelected maps that name to the matching ShareListener method.
 */
package com.norvoria.motherandbaby.share2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calvatra.framlib.util.NetworkUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.share3.SharePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板
 */

public class SharePanel implements SharePopupWindow.ItemSelectListener {

    private Context context;
    /**
     * Created in the constructor even when there is no network, but then never shown.
     */
    private SharePopupWindow popup;
    /**
     * May be null, in which case selections are ignored.
     */
    private ShareListener listener;

    /**
     * Building the panel also displays it, so create both builds and shows it.
     */
    private SharePanel(View parent, Context context, ShareListener listener) {
        this.context = context;
        this.listener = listener;
        // Titles, names and icons are parallel lists: index i in each describes the same item, so
        // they must keep the same order and length.
        List<String> itemTitleList = new ArrayList<String>();
        itemTitleList.add(context.getString(R.string.qq));
        itemTitleList.add(context.getString(R.string.qzone));
        itemTitleList.add(context.getString(R.string.wechat));
        itemTitleList.add(context.getString(R.string.wechatmoments));
        List<String> itemNameList = new ArrayList<String>();
        // These platform name constants are the keys that onItemSelected compares against later.
        itemNameList.add(QQ.NAME);
        itemNameList.add(QZone.NAME);
        itemNameList.add(Wechat.NAME);
        itemNameList.add(WechatMoments.NAME);
        List<Drawable> itemImageList = new ArrayList<Drawable>();
        itemImageList.add(context.getResources().getDrawable(R.drawable.icon_common_qq));
        itemImageList.add(context.getResources().getDrawable(R.drawable.icon_common_qzone));
        itemImageList.add(context.getResources().getDrawable(R.drawable.icon_common_wechat));
        itemImageList.add(context.getResources().getDrawable(R.drawable.icon_common_wechatmoments));
        popup = new SharePopupWindow(context, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
                itemTitleList, itemNameList, itemImageList, this);
        if (NetworkUtils.isNetworkConnected(context)) {
            popup.showAt(parent);
        }else {
            ToastUtils.showToast("无网络，请先联网");
        }
    }
    
    /**
     * 创建一个新的分享菜单实例
     * @param parent 菜单的父容器
     * @param context 上下文对象
     * @param listener 事件监听器
     * @return 返回分享面板对象
     */
    public static SharePanel create(View parent, Context context, ShareListener listener) {
        return new SharePanel(parent, context, listener);
    }

    /**
     * 选中
     * @param name 所选条目的name
     */
    @Override
    public void onItemSelected(String name) {
        // Nothing happens on a selection when no listener was given.
        if(listener == null){
            return ;
        }
        // The name must be non-null; a name that matches none of the four platforms is ignored.
        if (name.equals(QQ.NAME)) {
            listener.onQqSelected();
        }
        else if (name.equals(QZone.NAME)) {
            listener.onQzoneSelected();
        }
        else if (name.equals(Wechat.NAME)) {
            listener.onWechatSelected();
        }
        else if (name.equals(WechatMoments.NAME)) {
            listener.onWechatMomentsSelected();
        }
    }
}
