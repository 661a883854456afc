/*
 * Shows a banner advert's detail page in a WebView and decides where the user goes on leaving it.
 * initViews reads the Banner parcelable from the "Ad_DATA" extra, builds the detail URL from its
 * id, and sets up and loads the WebView only when a banner was supplied. The title bar's share
 * icon opens SharePopup with this activity as its ShareStateListener. Each listener callback
 * shares the same banner fields to a different platform through ShareHelper, and the result comes
 * back as a message to shareHandler. The title bar's back button and the hardware back key both go
 * through navigateNext.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.util.CallLinkWebViewClient;
import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.bean.Banner;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.share.SharePopup;
import com.norvoria.motherandbaby.share3.ShareHelper;
import com.norvoria.motherandbaby.share3.ShareStateListener;

public class AdvertiseActivty extends BaseActivity implements ShareStateListener {
    @BindView(R.id.ntb_docoment)
    NormalTitleBar ntb_docoment;
    @BindView(R.id.web_docoment)
    MyWebView web_docoment;
    @BindView(R.id.progress_webview)
    ProgressBar progress_webview;
    @BindView(R.id.ll_common_web_data)
    LinearLayout ll_common_web_data;
    /**
     * Null when the intent has no "Ad_DATA" extra; the share icon is then hidden, so the share
     * callbacks only run with a banner.
     */
    private Banner banner = null;
    /**
     * Stays empty without a banner, which skips all WebView setup and loading.
     */
    private String shareUrl = "";

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void navigateNext() {
        // Login is needed when the stored member_key is empty or the cached member id is 0;
        // LOGIN_TYPE 1 is passed on to LoginActivity.
        if (TextUtils.isEmpty(PrefsUtils.getString("member_key")) || 0 == Dapplication.getPersonalInfo().getMember_id()) {
            Bundle bundle = new Bundle();
            bundle.putInt("LOGIN_TYPE", 1);
            openActivity(LoginActivity.class, bundle);
        } else {
            openActivity(MainActivity.class);
        }
        // Finishing removes the ad page, so backing out of the next screen does not return here.
        finish();
    }

    @Override
    public void initViews() {
        banner = getIntent().getParcelableExtra("Ad_DATA");
        ntb_docoment.setRightImagSrc(R.drawable.changes_share);
        ntb_docoment.setRightImagVisibility(banner != null);
        setLoadSir(ll_common_web_data);
        if (banner != null) {
            ntb_docoment.setTitleText(TextUtils.isEmpty(banner.getTitle()) ? "广告详情" : banner.getTitle());
            // For example, banner id 12 gives AD_DETAIL_URL followed by "banner_id=12".
            shareUrl = AppConstants.AD_DETAIL_URL + "banner_id=" + banner.getBanner_id();
        } else {
            ntb_docoment.setTitleText("广告详情");
        }
        ntb_docoment.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                navigateNext();
            }
        });
        ntb_docoment.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                SharePopup.create(contentView, context, AdvertiseActivty.this);
            }
        });
        // 进行手机版本的判断，防止不同进程获取webview缓存出现的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android 9 and later, a process other than the app's main package process gets a
            // WebView data directory suffixed with its own process name.
            String processName = getCurrentProcessName(context);
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        if (!TextUtils.isEmpty(shareUrl)) {
            progress_webview.setVisibility(View.GONE);
            web_docoment.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // DOM storage, and JavaScript below, are enabled for the loaded page.
            web_docoment.getSettings().setDomStorageEnabled(true);
            if (Build.VERSION.SDK_INT >= 21) {
                // Compatibility mode lets a secure page load some insecure resources, following
                // WebView's rules for that mode.
                web_docoment.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            web_docoment.loadUrl(shareUrl);
            web_docoment.getSettings().setJavaScriptEnabled(true);
            web_docoment.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // 网页加载进度
                    if (null != progress_webview) {
                        progress_webview.setProgress(newProgress); // 更新进度
                    }
                }
            });
            web_docoment.setWebViewClient(new CallLinkWebViewClient(web_docoment, this));
        }
    }

    /**
     * Built during activity construction with the no-argument constructor, so it runs on the main
     * thread's looper. msg.what 1 broadcasts the share-success action, 2 and 3 show the failed and
     * canceled toasts, and any other value is ignored.
     */
    private Handler shareHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Intent intent = new Intent("cn.sharesdk.onekeyshare.utils.sharesuccess");
                    context.sendBroadcast(intent);
                    break;
                case 2:
                    showToast(context.getResources().getString(R.string.ssdk_oks_share_failed));
                    break;
                case 3:
                    showToast(context.getResources().getString(R.string.ssdk_oks_share_canceled));
                    break;
            }
        }
    };

    @Override
    public void shareToWechat() {
        // Passes the banner title as both title arguments and the detail URL as both link
        // arguments, targeting WeChat.
        ShareHelper.showShare(this, banner.getTitle(), banner.getTitle(), shareUrl, banner.getDescription(),
                shareUrl, banner.getImages_src(), null, "", true, Wechat.NAME, shareHandler);
    }

    @Override
    public void onEnd() {
        // This callback shares the same fields to QZone.
        ShareHelper.showShare(this, banner.getTitle(), banner.getTitle(), shareUrl, banner.getDescription(),
                shareUrl, banner.getImages_src(), null, "", true, QZone.NAME, shareHandler);
    }

    @Override
    public void onSuccess() {
        // This callback shares the same fields to WeChat Moments.
        ShareHelper.showShare(this, banner.getTitle(), banner.getTitle(), shareUrl, banner.getDescription(),
                shareUrl, banner.getImages_src(), null, "", true, WechatMoments.NAME, shareHandler);
    }

    @Override
    public void onFailure() {
        // This callback shares the same fields to QQ.
        ShareHelper.showShare(this, banner.getTitle(), banner.getTitle(), shareUrl, banner.getDescription(),
                shareUrl, banner.getImages_src(), null, "", true, QQ.NAME, shareHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (web_docoment != null) {
            // Releases the WebView once the activity is torn down.
            web_docoment.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through navigateNext, which finishes this activity, and the event
            // still reaches the superclass afterwards.
            navigateNext();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (web_docoment != null) {
            // Pauses the WebView along with the activity; onResume below resumes it.
            web_docoment.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (web_docoment != null) {
            web_docoment.onResume();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_webtv;
    }

}
