/*
 * Shows a product description document inside a WebView. initViews creates the share controller,
 * sets up the title bar, the refresh layout, the WebView and the load-state container, then asks
 * the presenter for the document coded "product_description". The answer reaches showRules. A
 * non-null result is stored, the share icon is shown and the content is rendered as HTML; a null
 * result hides the share icon and shows the empty state. onRetry repeats the same request, and the
 * pause, resume and destroy lifecycle calls are forwarded to the WebView.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.HtmlUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.RulesView;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;
import com.norvoria.motherandbaby.presenter.AboutXhXnPresenter;
import com.norvoria.motherandbaby.share3.ShareController;

import java.util.HashMap;
import java.util.Map;

public class AboutXhXnActivity extends BaseActivity<AboutXhXnPresenter> implements RulesView {
    @BindView(R.id.ntb_about_xhxn)
    NormalTitleBar ntb_about_xhxn;
    @BindView(R.id.ll_about_xhxn)
    LinearLayout ll_about_xhxn;
    @BindView(R.id.srl_about_xhxn)
    RefreshLayout srl_about_xhxn;
    @BindView(R.id.web_about_xhxn)
    MyWebView web_about_xhxn;
    private ShareController shareHelper;
    /**
     * Stays null until showRules receives a non-null result; the share button checks it so that a
     * tap before loading does nothing.
     */
    private RulesInfo rulesInfo = null;

    /**
     * The single request key selects which document the presenter fetches; the result is handled
     * in showRules.
     */
    private void loadRulesData() {
        Map<String, Object> map = new HashMap<>();
        map.put("document_code", "product_description");
        presenter.loadRules(map);
    }

    /**
     * With refresh and load-more both off, pure scroll mode plus over-scroll drag leaves only an
     * elastic bounce when the user drags past either edge.
     */
    private void initRefreshLayout() {
        setRefreshLayout(srl_about_xhxn);
        srl_about_xhxn.setEnableRefresh(false);
        srl_about_xhxn.setEnableLoadMore(false);
        srl_about_xhxn.setEnablePureScrollMode(true);
        srl_about_xhxn.setEnableOverScrollDrag(true);
    }

    private void initTitleBar() {
        ntb_about_xhxn.setNtbWhiteBg(false);
        ntb_about_xhxn.setTitleText("关于馨虎");
        ntb_about_xhxn.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // The share icon's visibility is switched later in showRules, depending on whether a
        // document arrived.
        ntb_about_xhxn.setRightImagSrc(R.drawable.changes_share);
        ntb_about_xhxn.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Shares the loaded document's title and content with the fixed share URL, so both
                // the controller and the document must already exist.
                if (shareHelper != null && rulesInfo != null) {
                    shareHelper.showShareMenuForType(contentView, "", rulesInfo.getTitle(), rulesInfo.getContent(), AppConstants.SHARE_URL, null, 0);
                }
            }
        });
    }
    private void initWebView() {
        // From Android P, processes may not share one WebView data directory, so a process whose
        // name differs from the package name gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(context);
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        WebSettings webSettings = web_about_xhxn.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setDatabaseEnabled(true);   //开启 database storage API 功能
        webSettings.setDomStorageEnabled(true);  //开启 DOM storage API 功能
        webSettings.setAppCacheEnabled(true);   //开启 Application Caches 功能

        // 不保存密码和表单数据
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Clearing the cache and using LOAD_NO_CACHE makes every load fetch fresh resources rather
        // than reuse stored ones.
        web_about_xhxn.clearCache(true);
        web_about_xhxn.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_about_xhxn.getSettings().setDomStorageEnabled(true);

        // Mixed content mode exists only from Lollipop; this lets resources over plain http load
        // inside the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web_about_xhxn.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_xhxn;
    }

    @Override
    public void initViews() {
        shareHelper = new ShareController(this);
        initTitleBar();
        initRefreshLayout();
        initWebView();
        // Registers the container that showLoading, showContent, showEmpty and showErrorPage
        // switch between states.
        setLoadSir(ll_about_xhxn);
        // Called last, so the title bar and WebView are configured before showRules can use them.
        loadRulesData();
    }

    @OnClick({R.id.img_online_order})
    public void OnClick(View view) {
        // Repeated taps on the same view id in quick succession are ignored.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_online_order:
                openActivity(XhXnCategoryActivity.class);
                break;
        }
    }

    /**
     * Shows the loading state and sends the same document request again.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadRulesData();
    }

    @Override
    public void showRules(RulesInfo info) {
        if (info != null) {
            rulesInfo = info;
            ntb_about_xhxn.setRightImagVisibility(true);
            showContent();
            // The raw content is wrapped into an HTML page first. The null base URL means the page
            // loads as about:blank, so relative links in the content have no origin to resolve
            // against.
            String ruleHtml = HtmlUtils.toHtml(info.getContent());
            web_about_xhxn.loadDataWithBaseURL(null, ruleHtml, "text/html", "utf-8", null);
        } else {
            ntb_about_xhxn.setRightImagVisibility(false);
            showEmpty();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView when the activity ends; the null check covers a view that was never
        // bound.
        if (web_about_xhxn != null)
            web_about_xhxn.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView's extra processing while the screen is hidden, and onResume undoes
        // this.
        if (web_about_xhxn != null)
            web_about_xhxn.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (web_about_xhxn != null)
            web_about_xhxn.onResume();
    }

    @Override
    public AboutXhXnPresenter createPresenter() {
        return new AboutXhXnPresenter(this);
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    public void showMessage(String mess, String status) {
        // Closes any loading dialog before showing the text as a toast; the status argument is not
        // used.
        dismissLoadingDialog();
        showToast(mess);
    }
}
