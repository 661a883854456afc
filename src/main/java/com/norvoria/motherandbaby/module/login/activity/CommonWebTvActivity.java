/*
 * Shows either a server-supplied document or a plain URL in a WebView under a title bar. The
 * intent extras choose the source. When WEBTYPE is set, the presenter loads rules for that
 * document code, and the HTML arrives in showRules. Otherwise INP_WEBURL is loaded directly. A
 * load-state wrapper around ll_common_web_data shows the loading, content, error and empty states,
 * and onRetry repeats the same choice. The WebView's pause, resume and destroy follow the activity
 * lifecycle, and finish blanks the page before closing.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.CallLinkWebViewClient;
import com.calvatra.framlib.util.HtmlUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.share.WebProgressClient;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;
import com.norvoria.motherandbaby.contract.RulesView2;
import com.norvoria.motherandbaby.presenter.CommonWebPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:通用web页面
 */
public class CommonWebTvActivity extends BaseActivity<CommonWebPresenter> implements RulesView2, WebProgressClient.ProgressListener {

    @BindView(R.id.ntb_docoment)
    NormalTitleBar ntb_docoment;

    @BindView(R.id.web_docoment)
    WebView web_docoment;

    @BindView(R.id.progress_webview)
    ProgressBar progress_webview;
    @BindView(R.id.ll_common_web_data)
    LinearLayout ll_common_web_data;
    /**
     * Filled from intent extras in initViews. A missing extra leaves the field null, which the
     * TextUtils.isEmpty checks treat as empty.
     */
    private String title = null, webType = null ,url = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_webtv;
    }

    @Override
    public void initViews() {
        title = getIntent().getStringExtra("INP_TITLE");
        webType = getIntent().getStringExtra("WEBTYPE");
        url = getIntent().getStringExtra("INP_WEBURL");

        ntb_docoment.setNtbWhiteBg(false);
        // A null or empty INP_TITLE falls back to the fixed default title.
        ntb_docoment.setTitleText(!TextUtils.isEmpty(title) ?
                title : "通知详情");
        ntb_docoment.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
               finish();
            }
        });
        // From Android 9, WebView data cannot be shared between processes of one app. A secondary
        // process therefore gets its own data directory, suffixed with its process name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(context);
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        progress_webview.setVisibility(View.VISIBLE);

        web_docoment.setWebViewClient(new
                CallLinkWebViewClient(web_docoment, this));

        web_docoment.getSettings().setJavaScriptEnabled(true);
        // The cache is cleared and caching is disabled, so every load fetches fresh content.
        web_docoment.clearCache(true);
        web_docoment.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_docoment.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources such as images,
            // which the default strict mode would block.
            web_docoment.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // WEBTYPE wins over the URL. The load-state wrapper is installed only in this branch. If
        // both extras are empty, nothing is loaded and only the visible progress bar remains.
        if (!TextUtils.isEmpty(webType)) {
            setLoadSir(ll_common_web_data);
            showLoading();
            loadDocument();
        } else  if (!TextUtils.isEmpty(url)) {
            web_docoment.loadUrl(url);
        }
        Log.i("qaz", "initView: " + url);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry uses the same precedence as initViews. Only when neither source exists does it
        // show the missing-address toast.
        if (!TextUtils.isEmpty(webType)) {
            showLoading();
            loadDocument();
        } else if (!TextUtils.isEmpty(url)) {
            web_docoment.loadUrl(url);
        } else {
            showToast("地址不存在");
        }
    }

    private void loadDocument() {
        // The request carries a single parameter, document_code, taken from WEBTYPE.
        Map<String, Object> map = new HashMap<>();
        map.put("document_code", webType);

        presenter.loadRules(map);
    }

    @Override
    public void showMessage(String msg, String code) {

    }

    @Override
    public void showErrorView(String msg) {

        showErrorPage(msg);
    }

    @Override
    public void showRules(RulesInfo info) {

        if (null != info) {
            showContent();
            // The HTML passes through HtmlUtils.formatHtml first. With a null base URL, relative
            // links in the document do not resolve against any server.
            web_docoment.loadDataWithBaseURL(null, HtmlUtils.formatHtml(info.getContent()),
                    "text/html", "utf-8", null);
            web_docoment.getSettings().setJavaScriptEnabled(true);

            web_docoment.setWebViewClient(new
                    CallLinkWebViewClient(web_docoment, this));
        }else {
            // A null result shows the empty state instead of the WebView.
            showEmpty();
        }
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void finish() {
        // Loading a blank page first stops the current document's scripts and media before the
        // activity closes.
        web_docoment.loadUrl("about:blank");
        super.finish();
    }

    @Override
    public CommonWebPresenter createPresenter() {
        return new CommonWebPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards against the bound view having been cleared by the time this runs.
        if (web_docoment != null) {
            web_docoment.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (web_docoment != null) {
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
}
