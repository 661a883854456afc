/*
 * Bridges a WebView to phone calls and to launching an external chat app, based on the URL scheme
 * of each link the page tries to open. shouldOverrideUrlLoading routes "tel:" links through dial,
 * which requests CALL_PHONE, then confirmCall, which shows a dialog before placing the call.
 * "weixin:" links go through showOpenWeChatDialog and then launchWeChat. The page callbacks show
 * the WebView once loading starts and hide it after a main-page load error.
 */
package com.calvatra.framlib.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvatra.framlib.R;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;

import java.util.List;

/*
 * 操作Link的帮助类
 */
public class CallLinkWebViewClient extends WebViewClient {

    /**
     * This is the view whose visibility the page callbacks toggle, not the view passed into each
     * callback; the two are expected to be the same instance.
     */
    private  WebView webView;
    private BaseActivity activity;

    public CallLinkWebViewClient(WebView webView, BaseActivity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    /**
     * 启动微信
     *
     * @param context
     */
    private static void launchWeChat(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Targets the app's launcher activity by fixed package and class name, so the intent
            // resolves only when that app is installed.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Needed because the context may not be an Activity; starting an activity from a
            // non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * 打开微信对话框
     *
     * @param context
     */
    public static void showOpenWeChatDialog(final Context context) {
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(context)
                .setButtonTextSize(14)
                .setShowTitle(true)
                .setTitle("温馨提示")
                .setTitleSize(16)
                .setContent("是否打开微信?")
                .setContentSize(14)
                .setContentColor(R.color.color_464f66)
                .setRightColor(R.color.color_5eb9ff)
                .setListener(new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        // The same context is used both to build the dialog and to start the app.
                        launchWeChat(context);
                    }
                    @Override
                    public void onNegativeClick(View v) {
                    }
                }).build();
        dialog.show();
    }

    /**
     * 拨打电话对话框
     *
     * @param phone 电话号码
     */
    private void confirmCall(final String phone) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither opens the dialog.
        if (!TextUtils.isEmpty(phone)) {
            NormalDialog dialog = new NormalDialog.NormalDialogBuilder(activity)
                    .setShowTitle(false)
                    .setContent(phone)
                    .setContentSize(18)
                    .setContentColor(R.color.color_464f66)
                    .setRightText("呼叫")
                    .setRightColor(R.color.main_color)
                    .setListener(new NormalDialogListener() {
                        @Override
                        public void onPositiveClick(View v) {
                            // ACTION_CALL places the call directly instead of opening the dialer,
                            // so it depends on CALL_PHONE having been granted in dial.
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phone));
                            activity.startActivity(intent);
                        }

                        @Override
                        public void onNegativeClick(View v) {
                        }
                    }).build();
            dialog.show();
        } else {
            ToastUtils.showToast("请输入正确的手机号");
        }
    }

    /**
     * @param phone 电话号码
     */
    @SuppressLint("MissingPermission")
    public void dial(final String phone) {
        // The confirmation dialog appears only when onGranted reports all as true. onDenied only
        // shows a toast.
        com.hjq.permissions.XXPermissions.with(activity).permission(Manifest.permission.CALL_PHONE)
                .request(new com.hjq.permissions.OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean all) {
                        ToastUtils.showToast("请输入正确的手机号");
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            confirmCall(phone);
                        }
                    }
        });
    }

    /*
     * 进入页面调用
     *
     * */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Makes the page visible again after an earlier error hid it.
        webView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // 6.0以下才隐藏
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            webView.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failed sub-resources such as images or scripts do not hide the page; only a failure of
        // the page itself does.
        if (request.isForMainFrame()) {
            webView.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This check runs before the http check, so an http(s) URL that contains "tel:" anywhere
        // is also treated as a phone link.
        if (url.contains("tel:")) {
            // The part after the last "/" is split on ":" and its second piece is the number. For
            // "tel:10086" there is no "/", so lastIndexOf gives -1 and the whole string is used;
            // splitting gives ["tel", "10086"] and dials "10086".
            String[] divide = url.substring(url.lastIndexOf("/") + 1).split(":");
            if (divide != null && divide.length > 1) {
                String phone = divide[1];
                dial(phone);
            }
            // The WebView never navigates to a tel link, even when no number could be extracted.
            return true;
        }
        if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
            // Returning false after loadUrl leaves the WebView to handle the URL as well.
            return false;
        }
        // Checked only after the http check, so an http(s) URL that contains "weixin:" loads as a
        // normal page.
        if (url.contains("weixin:")) {
            showOpenWeChatDialog(activity);
            return true;
        }
        return false;
    }
}
