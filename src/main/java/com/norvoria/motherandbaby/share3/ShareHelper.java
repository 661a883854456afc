/*
 * Builds and launches a ShareSDK OnekeyShare request for one platform. It strips HTML from the
 * text fields, shapes the title and text, chooses an image source, attaches a ShareResultListener,
 * and forces webpage shares for both WeChat targets. Callers that pass a Handler receive result
 * codes 1, 2 and 3; with null, the listener shows its own toasts.
 */
package com.norvoria.motherandbaby.share3;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calvatra.framlib.file.FileUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.text.TextHelper;

public class ShareHelper {
    public static void showShare(final Activity activity, String title, String share_content, String shareUrl, String content, String url, String imageUrl, String imagePath, String site, boolean silent,
                                 final String platform, Handler handler) {
        final OnekeyShare oks = new OnekeyShare();
        title = TextHelper.stripHtml(title);
        share_content = TextHelper.stripHtml(share_content);
        content = TextHelper.stripHtml(content);
        // For Moments, the title "T" with a 12-character share_content "abcdefghijkl" becomes
        // "T\nabcdefghij......", while content of 10 characters or fewer is used alone, without
        // the title.
        if (!WechatMoments.NAME.equals(platform)) {
            oks.setTitle(title);
        } else {
            String share_title = "";
            if (!TextUtils.isEmpty(share_content) && share_content.length() > 10) {
                share_title = share_content.substring(0, 10) + "......";
                share_title = title + "\n" + share_title;
            } else {
                share_title = share_content;
            }
            oks.setTitle(share_title);
        }
        oks.setTitleUrl(shareUrl);
        // 分享文本超过40字时截断
        content = !TextUtils.isEmpty(content) && content.length() > 40 ? content.substring(0, 40) + "......" : content;
        oks.setText(content);
        oks.setUrl(url);
        oks.setSiteUrl(url);
        oks.setSite(site);
        // Image priority is the remote URL first, then the given local path, then the bundled
        // ic_share saved into the image cache.
        if (!TextUtils.isEmpty(imageUrl)) {
            oks.setImageUrl(imageUrl);//设置网络图片
        } else {
            if (TextUtils.isEmpty(imagePath)) {
                // 没有图片时使用默认分享图标
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.ic_share);
                FileUtils.saveBitmap(activity, bitmap, "icon_share");
                // This path must match the file name that saveBitmap writes for icon_share.
                oks.setImagePath(FileUtils.getImageCachePath(activity) + "icon_share.JPEG");
            } else {
                oks.setImagePath(imagePath);
            }
        }
        oks.setSilent(silent);
        // With a null platform the choice is left to OnekeyShare.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        if (handler != null) {
            oks.setCallback(new ShareResultListener(activity, handler));

        } else {
            oks.setCallback(new ShareResultListener(activity));

        }
        // 设置自定义的外部回调
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, cn.sharesdk.framework.Platform.ShareParams paramsToShare) {
                // 微信与朋友圈以网页形式分享
                  if (Wechat.NAME.equals(platform.getName())
                            || WechatMoments.NAME.equals(platform.getName())) {
                    // Both WeChat targets send as a webpage, so the url becomes the shared link.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }

            }
        });

        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 启动分享GUI
        oks.show(activity);
    }
}
