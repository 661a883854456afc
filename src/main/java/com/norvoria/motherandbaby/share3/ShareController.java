/*
 * Shows share menus for several content types, launches the actual share through ShareHelper and
 * reacts to the result. A menu method stores the content fields and, for two of the three, the
 * share type. The popup then calls onItemSelected with a platform key. Extra keys go to the action
 * or extra listeners, and any other key starts a share that reports results to the handler. On
 * success (message 1), for share types other than 0 and 4, the handler maps the platform to a
 * server code and sends a share record through a SharePresenter built with this controller as its
 * view. showErrorMessage treats a numeric message as awarded points and shows a dialog, and
 * showErrorCode posts a lecture event on code 200 for type 3.
 */
package com.norvoria.motherandbaby.share3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.util.NetworkUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.FormSubmitView;
import com.norvoria.motherandbaby.contract.StatusView;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.lecture.LectureShareEvent;
import com.norvoria.motherandbaby.presenter.SharePresenter;
import com.norvoria.motherandbaby.view.dialog.PointsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享菜单控制器：分享成功后按类型提交分享记录，并在获得积分时弹出提示。
 */
public class ShareController implements SharePopupWindow.ItemSelectListener, StatusView {
    /**
     * Host screen used for strings, drawables, toasts, broadcasts and the presenter.
     */
    private Activity activity;
    private SharePopupWindow sharePopup;

    private String imageUrl = "";
    private String imagePath = "";
    private String title = "";
    private String text = "";

    private String url = "";
    
    /**
     * Receives the non-share entries such as copy link, report or delete; every call is guarded by
     * a null check.
     */
    private ShareActionListener actionListener;
    private ShareExtraListener extraListener;
    /**
     * Holds the raw platform key from the last selection until submitShareRecord rewrites it into
     * a server code.
     */
    private String platformName;

    /**
     * 0 (the default) and 4 skip the share record on success, and 3 also makes a 200 response post
     * a lecture event; showShareMenuWithExtras leaves it unchanged, so it keeps any value set by
     * an earlier menu call on this instance.
     */
    private int shareType = 0;
    private long lastShareTime = 0;
    private PointsDialog pointsDialog;
    /**
     * submitShareRecord calls it directly, so it must be non-null before that call; both the
     * handler and onItemSelected create it.
     */
    private FormSubmitView presenter;
    /**
     * Set only by showLectureShareMenu and sent as data_id; other menus leave the previous value.
     */
    private long dataId = 0;
    private int sourceType = 1;
    /**
     * Sent as moudle_code; assigned only inside submitShareRecord when the type is 3.
     */
    private String moduleCode;

    // 讲座相关
    private int contentId = 1;

    /**
     * Result sink for ShareResultListener: 1 is success, 2 failure, 3 cancel, and other codes fall
     * through. Built with the looper of the thread that constructs the controller, so results are
     * handled on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // For types 0 and 4 a success only sends the broadcast, with no record and no
                    // points.
                    if (shareType != 0 && shareType != 4) {
                        if (presenter == null) {
                            presenter = new SharePresenter(ShareController.this, activity);
                        }
                        // submitShareRecord sends the populated form through onUpdateForm; the
                        // form passed to onSubmitForm here is built with no fields.
                        FormBodys.Builder builder = new FormBodys.Builder();
                        // Always passes type 3, so moduleCode becomes education and contentId
                        // chooses the content code.
                        submitShareRecord(3, contentId);
                        presenter.onSubmitForm(builder.build());
                    }
                    // Sent for every success, whether or not a record was submitted, so receivers
                    // of this action react to any completed share.
                    Intent intentShare = new Intent("cn.sharesdk.onekeyshare.utils.sharesuccess");
                    activity.sendBroadcast(intentShare);
                    break;
                case 2:
                    Toast.makeText(activity, activity.getResources().getString(R.string.ssdk_oks_share_failed), Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(activity, activity.getResources().getString(R.string.ssdk_oks_share_canceled), Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public ShareController(Activity activity) {
        this.activity = activity;
    }

    /**
     * 提交分享记录
     */
    private void submitShareRecord(int type, int classType) {
        // Requires platformName to have been set by onItemSelected, since a null value throws
        // here. The field is rewritten in place: for example, Wechat.NAME becomes WeChat_Friend,
        // and any unknown key also falls back to WeChat_Friend.
        if (platformName.equals(QQ.NAME)) platformName = "QQ_Friend";
        else if (platformName.equals(QZone.NAME)) platformName = "QQ_Zone";
        else if (platformName.equals(Wechat.NAME)) platformName = "WeChat_Friend";
        else if (platformName.equals(WechatMoments.NAME)) platformName = "WeChat_Moment";
        else platformName = "WeChat_Friend";
        
        // The default covers class type 1 and any value other than 2 and 3; for example, type 3
        // with class type 2 gives education_teacher, while any type other than 3 sends an empty
        // content code.
        String classTypeValue = "education_course";
        if (type == 3) {
            moduleCode = "education";
            switch (classType){
                case 1:
                    classTypeValue = "education_course";
                    break;
                case 2:
                    classTypeValue = "education_teacher";
                    break;
                case 3:
                    classTypeValue = "education_subject";
                    break;
            }
        } else {
            classTypeValue = "";
        }
        
        // Field names are sent exactly as written, including moudle_code, so changing a key
        // changes what the server receives.
        FormBodys.Builder build = new FormBodys.Builder()
                .add("sns_type", platformName)
                .add("data_id", dataId)
                .add("moudle_code", moduleCode)
                .add("content_code", classTypeValue);
        presenter.onUpdateForm(build.build());
    }

    /**
     * Shows the reward dialog, then adds the points to the locally cached personal info and posts
     * a sticky MyInfoEvent so listeners on the bus can refresh the total.
     */
    private void showPointsDialog(int pointsCount) {
        PointsDialog.Builder builder = new PointsDialog.Builder(activity);
        // For pointsCount 5 the message reads 获得 5 积分 in the pink color, with the number enlarged
        // by two nested big tags.
        pointsDialog = builder.setCancelable(true)
                .setMessage(Html.fromHtml("<font color=#FF487D>获得 </font>" +
                        "<font color=#FF487D><big><big>" + pointsCount +
                        "</big></big></font><font color= #FF487D> 积分</font>"))
                .setTitle("恭喜您分享成功!")
                .setAutoDismiss(true)
                .build();
        pointsDialog.show();
        // The local total is increased by the awarded amount rather than reloaded.
        Dapplication.getPersonalInfo().setPoints(Dapplication.getPersonalInfo().getPoints() + pointsCount);
        RxBus.getInstance().postSticky(new MyInfoEvent());
    }

    @Override
    public void showErrorView(String errorMsg) {
    }

    @Override
    public void showErrorCode(int code, String errorMessage) {
        // Only a 200 code while the share type is 3 posts the lecture event, carrying the current
        // contentId.
        if (code == 200 && shareType == 3) {
            RxBus.getInstance().postSticky(new LectureShareEvent(contentId));
        }
    }

    @Override
    public void showMessage(String title, String message) {
    }

    @Override
    public void showErrorMessage(String msg) {
        // The message is read as a point count: "10" shows a dialog for 10 points, while a
        // non-numeric or null message fails to parse and leaves the count at 0, so no dialog
        // appears; zero or negative values are also ignored.
        int integral = 0;
        try {
            integral = Integer.parseInt(msg);
        } catch (Exception e) {
        }
        if (integral > 0) {
            showPointsDialog(integral);
        }
    }

    /**
     * 按分享类型显示分享菜单（不检查网络）
     */
    public void showShareMenuForType(View parent, String imageUrl, String title, String text, String url, String imagePath, int type) {
        this.shareType = type;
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

        // Keys are matched by position to the labels and icons.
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

        sharePopup = new SharePopupWindow(activity, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, list, listName, listIcon, this);
        sharePopup.showAt(parent);
    }

    /**
     * 带短信、二维码选项的分享菜单
     */
    public void showShareMenuWithExtras(View parent, String imageUrl, String title, String text, String url, String imagePath, ShareExtraListener listener) {
        this.imagePath = imagePath;
        this.imageUrl = imageUrl;
        this.title = title;
        this.text = text;
        this.url = url;
        this.extraListener = listener;

        List<String> list = new ArrayList<>();
        list.add(activity.getString(R.string.qq));
        list.add(activity.getString(R.string.qzone));
        list.add(activity.getString(R.string.wechat));
        list.add(activity.getString(R.string.wechatmoments));
        list.add("短信");
        list.add("二维码");

        List<String> listName = new ArrayList<>();
        listName.add(QQ.NAME);
        listName.add(QZone.NAME);
        listName.add(Wechat.NAME);
        listName.add(WechatMoments.NAME);
        listName.add("短信");
        listName.add("二维码");

        List<Drawable> listIcon = new ArrayList<>();
        listIcon.add(activity.getResources().getDrawable(R.drawable.icon_common_qq));
        listIcon.add(activity.getResources().getDrawable(R.drawable.icon_common_qzone));
        listIcon.add(activity.getResources().getDrawable(R.drawable.icon_common_wechat));
        listIcon.add(activity.getResources().getDrawable(R.drawable.icon_common_wechatmoments));
        listIcon.add(activity.getResources().getDrawable(R.drawable.share_message));
        listIcon.add(activity.getResources().getDrawable(R.drawable.share_scan));

        sharePopup = new SharePopupWindow(activity, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, list, listName, listIcon, this);
        if (NetworkUtils.isNetworkConnected(activity)) {
            sharePopup.showAt(parent);
        } else {
            ToastUtils.showToast("无网络，请先联网");
        }
    }

    /**
     * 讲座分享菜单
     */
    public void showLectureShareMenu(View parent, String imageUrl, String title, String text, String url, String imagePath, int type, long dataId, int contentId) {
        this.shareType = type;
        this.dataId = dataId;
        this.contentId = contentId;
        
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

        sharePopup = new SharePopupWindow(activity, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, list, listName, listIcon, this);
        if (NetworkUtils.isNetworkConnected(activity)) {
            sharePopup.showAt(parent);
        } else {
            ToastUtils.showToast("无网络，请先联网");
        }
    }

    @Override
    public void onItemSelected(String platform) {
        // Stored before dispatch so that the success handler knows which platform completed.
        this.platformName = platform;
        
        // Custom entries are matched by their label text; only keys matching none of them fall
        // through to a real share.
        if (platform.equals("复制链接")) {
            if (actionListener != null) actionListener.onCopyLink();
        } else if (platform.equals("收藏帖子")) {
            if (actionListener != null) actionListener.onCollectPost();
        } else if (platform.equals("举报")) {
            if (actionListener != null) actionListener.onReport();
        } else if (platform.equals("删除")) {
            if (actionListener != null) actionListener.onDelete();
        } else if (platform.equals("禁言")) {
            if (actionListener != null) actionListener.onMute();
        } else if (platform.equals("拉黑")) {
            if (actionListener != null) actionListener.onBlock();
        } else if (platform.equals("短信")) {
            if (extraListener != null) extraListener.onSmsClick();
        } else if (platform.equals("二维码")) {
            if (extraListener != null) extraListener.onQrCodeClick();
        } else if (platform.equals("加精") || platform.equals("取消加精")) {
            // One callback serves both labels, passing true for 加精 and false for 取消加精.
            if (actionListener != null) actionListener.onHighlight(platform.equals("加精"));
        } else {
            // 执行真正的分享
            String http_url = text;
            // A fresh presenter is created for every real share, so the success path submits
            // through it.
            presenter = new SharePresenter(this, activity);
            // The stored text fills both the share text and the content slot, and the url fills
            // both link slots; the site is empty and silent mode is on.
            ShareHelper.showShare(activity, title, http_url, this.url, http_url, this.url, imageUrl, imagePath, "", true, platform, handler);
        }
    }
}
