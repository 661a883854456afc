/*
 * Displays a web page in a MyWebView with a progress bar, taking the URL and title from intent
 * extras. When no URL is given, it opens the H5 server domain under a fixed title. Both the title
 * bar's back action and the hardware back key step back through the page history before closing
 * the screen. No presenter is used, since createPresenter returns null. The WebView's pause,
 * resume and destroy follow the activity lifecycle.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.ApiConfig;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.share.ProgressBarChromeClient;

public class CommonWebViewActivity extends BaseActivity implements ProgressBarChromeClient.LoadListener {
    @BindView(R.id.wenzhang_web)
    MyWebView wenzhang_web;
    @BindView(R.id.ntb_web_details)
    NormalTitleBar ntb_web_details;
    private String url;
    private String title;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    private void initWebView() {
        // The progress bar is looked up directly, not through binding, and handed to the chrome
        // client, which updates it as pages load.
        ProgressBar progressBar = findViewById(R.id.myProgressBar1);
        // From Android 9, a non-main process must give WebView its own data directory, here
        // suffixed with the process name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(context);
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        wenzhang_web.getSettings().setJavaScriptEnabled(true);
        wenzhang_web.setWebChromeClient(new ProgressBarChromeClient(this, progressBar));
        wenzhang_web.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            wenzhang_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Returning false keeps every clicked link loading inside this WebView rather than handing
        // it to another app.
        wenzhang_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        wenzhang_web.loadUrl(url);
        ntb_web_details.setOnBackListener(view -> onBackClicked(view));
    }

    private void onBackClicked(View view) {
        // If there is no history, for example on the first page, the screen simply closes.
        if (wenzhang_web.canGoBack()) {
            wenzhang_web.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void initViews() {
        url = getIntent().getStringExtra("WEB_URL");
        title = getIntent().getStringExtra("WEB_TITLE");
        // A missing URL also discards any title that was passed, replacing both together.
        if (TextUtils.isEmpty(url)) {
            url = ApiConfig.getH5ServerDomain();
            title = "示例应用";
        }
        ntb_web_details.setTitleText(title);
        // The maximum title length comes from the x600 dimension, converted to whole pixels.
        ntb_web_details.setTitleMaxLength((int) getResources().getDimension(R.dimen.x600));
        initWebView();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wenzhang_web != null) {
            wenzhang_web.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with available history is consumed. All other keys, and back on the
        // first page, fall through to the default behaviour.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wenzhang_web.canGoBack()) {
            wenzhang_web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (wenzhang_web != null) {
            wenzhang_web.onPause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wenzhang_web != null) {
            wenzhang_web.onResume();
        }
    }
}
