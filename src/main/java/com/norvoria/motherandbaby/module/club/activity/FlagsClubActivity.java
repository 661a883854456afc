/*
 * Shows an HTML rules document in a WebView, with a back button and a share button in the title
 * bar. initViews creates the share helper, sets up the title bar and WebView, places the WebView
 * under the loading-state layer, shows loading and asks the presenter for the rules. The presenter
 * answers through showRules, or through showErrorView, and onRetry sends the same request again.
 * The WebView is paused, resumed and destroyed along with the activity.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.CallLinkWebViewClient;
import com.calvatra.framlib.util.HtmlUtils;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.RulesView2;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;
import com.norvoria.motherandbaby.presenter.CommonWebPresenter;
import com.norvoria.motherandbaby.share3.ShareController;

import java.util.HashMap;
import java.util.Map;

public class FlagsClubActivity extends BaseActivity<CommonWebPresenter> implements RulesView2 {
    @BindView(R.id.ntb_flags_club)
    NormalTitleBar ntb_flags_club;
    @BindView(R.id.web_flags_club)
    WebView web_flags_club;
    private ShareController shareHelper;

    /**
     * Sends a single fixed document_code key, so the first load and every retry from onRetry
     * request the same document.
     */
    private void requestRules() {
        Map<String, Object> params = new HashMap<>();
        params.put("document_code", "operation_flagship_clubs");
        presenter.loadRules(params);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ntb_flags_club.setTitleText("旗舰会所");
        ntb_flags_club.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_flags_club.setRightImagVisibility(true);
        ntb_flags_club.setRightImagSrc(R.drawable.changes_share);
        ntb_flags_club.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Shares the page title with the app-wide AppConstants.SHARE_URL link rather than
                // anything taken from the loaded rules, so sharing works even before the content
                // arrives.
                shareHelper.showShareMenuForType(contentView, "", "旗舰会所", "", AppConstants.SHARE_URL, null,1);
            }
        });
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // 非主进程时为WebView设置独立的数据目录
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 Android does not let two processes share one WebView data directory.
            // When this runs in a process whose name differs from the package name, the suffix
            // gives that process a directory of its own.
            String processName = getCurrentProcessName(context);
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        WebSettings webSettings = web_flags_club.getSettings();//获取当前WebView的webSettings。
        // 基本的设置
        webSettings.setJavaScriptEnabled(true);//设置Js支持。
        webSettings.setAllowContentAccess(true);//允许内容访问
        webSettings.setDatabaseEnabled(true);//启用数据库存储
        webSettings.setDomStorageEnabled(true);//是否启用DOM存储API
        webSettings.setAppCacheEnabled(true);//启用或禁用应用缓存api
        webSettings.setSavePassword(false);//不保存密码
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);//支持viewport
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        // Clearing the cache with disk files included, together with LOAD_NO_CACHE below, makes
        // every visit fetch fresh content from the network.
        web_flags_club.clearCache(true);

        // 不使用缓存，只从网络获取。
        web_flags_club.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_flags_club.getSettings().setDomStorageEnabled(true);//存储API接口。
        // 5.0 以上开启混合模式加载
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources, such as
            // images, instead of blocking them all.
            web_flags_club.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flags_club;
    }

    @Override
    public void showMessage(String msg, String msgCode) {

    }

    @Override
    public void initViews() {
        // The share helper must exist before the title bar's share listener can fire, and
        // setLoadSir must come before showLoading so that the loading state covers the WebView.
        shareHelper = new ShareController(this);
        initTitleBar();
        initWebView();
        setLoadSir(web_flags_club);
        showLoading();
        requestRules();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        requestRules();
    }

    @Override
    public void showRules(RulesInfo rules) {
        if (rules != null) {
            showContent();
            // The rules body is loaded as inline data with no base URL. showContent runs first so
            // that the loading layer is replaced by the WebView before the page renders.
            web_flags_club.loadDataWithBaseURL(null, HtmlUtils.wrapHtml(rules.getContent()), "text/html", "utf-8", null);
            web_flags_club.getSettings().setJavaScriptEnabled(true);
            // Link handling is attached only after content arrives; CallLinkWebViewClient receives
            // both this WebView and the activity.
            web_flags_club.setWebViewClient(new CallLinkWebViewClient(web_flags_club, FlagsClubActivity.this));
        } else {
            // A null result shows the empty state instead of loading a blank page.
            showEmpty();
        }
    }

    @Override
    public CommonWebPresenter createPresenter() {
        return new CommonWebPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is checked before use because it is filled by view binding and is null if
        // binding did not happen.
        if(web_flags_club!=null){
            web_flags_club.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(web_flags_club!=null){
            // Pausing the WebView with the activity stops its background work while the screen is
            // hidden; onResume below restarts it.
            web_flags_club.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(web_flags_club!=null){
            web_flags_club.onResume();
        }
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }
}
