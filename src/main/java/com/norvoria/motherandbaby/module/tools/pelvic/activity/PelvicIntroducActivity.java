/*
 * Shows the introduction of one pelvic plan that arrives as a Parcelable in the launching intent.
 * initViews sets a title from the plan's name and level, then renders the plan's introduction HTML
 * in a WebView. The lifecycle overrides pass pause, resume and destroy on to the WebView so its
 * work follows the activity's state.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.util.HtmlUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPlan;

/**
 * Des:盆底方案介绍
 */
public class PelvicIntroducActivity extends BaseActivity {
    @BindView(R.id.ntb_pelvic_introduce)
    NormalTitleBar ntb_pelvic_introduce;
    @BindView(R.id.web_pelvic_introduce)
    WebView web_pelvic_introduce;
    @BindView(R.id.tv_pelvic_introduce_title)
    TextView tv_pelvic_introduce_title;

    /**
     * Set from the intent in initViews. initWebView reads it, so it must be assigned before
     * initWebView runs.
     */
    private PelvicPlan plan;


    private void initTitleBar() {
        // The title bar text is left empty because the plan title is shown in
        // tv_pelvic_introduce_title instead.
        ntb_pelvic_introduce.setTitleText("");
        ntb_pelvic_introduce.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化 web
     */
    private void initWebView() {
        // JavaScript, DOM storage and database storage are turned on for the introduction content.
        // Saving passwords and form data is turned off.
        WebSettings settings = web_pelvic_introduce.getSettings();
        settings.setJavaScriptEnabled(true);    // 设置是否运行WebView使用JavaScript脚本
        settings.setAllowContentAccess(true);   // 启用或禁止WebView访问内容URL的标记
        settings.setDatabaseEnabled(true);      // 设置是否启用数据库存储API
        settings.setDomStorageEnabled(true);    // 设置是否启用DOM存储API
        settings.setAppCacheEnabled(true);      // 设置是否开启或关闭应用缓存内的Web应用程序
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);// 设置此属性，加载网页的时候自适应手机屏幕
        settings.setLoadWithOverviewMode(true);
        // Clearing the cache and then setting LOAD_NO_CACHE means resources referenced by the HTML
        // are fetched again each time rather than read from an earlier cache.
        web_pelvic_introduce.clearCache(true);
        web_pelvic_introduce.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_pelvic_introduce.getSettings().setDomStorageEnabled(true);
        // setMixedContentMode exists from API 21, so older devices skip it and keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web_pelvic_introduce.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The HTML is loaded from a string with a null base URL, so it has no origin of its own;
        // HtmlUtils.formatHtml prepares the text first.
        web_pelvic_introduce.loadDataWithBaseURL(null, HtmlUtils.formatHtml(plan.getIntroduction()), "text/html", "utf-8", null);
    }

    @Override
    public void initViews() {
        // The intent must carry "PELVIC_STUDY_BEAN". Without it plan is null and the next line
        // throws.
        plan = getIntent().getParcelableExtra("PELVIC_STUDY_BEAN");
        // The level suffix is added only for positive levels. For example, name "Plan A" with
        // level 2 gives "Plan A-L2", and level 0 gives "Plan A".
        String pelvicTitle = plan.getSolution_name() + (plan.getLevel() > 0 ? "-L" + plan.getLevel() : "");
        tv_pelvic_introduce_title.setText(pelvicTitle);
        initTitleBar();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that runs without the view having been bound.
        super.onDestroy();
        if (web_pelvic_introduce != null) {
            web_pelvic_introduce.destroy();
        }
    }

    @Override
    protected void onPause() {
        // Pausing the WebView with the activity stops its processing, such as timers and media,
        // while the screen is hidden. onResume undoes this.
        super.onPause();
        if (web_pelvic_introduce != null) {
            web_pelvic_introduce.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (web_pelvic_introduce != null) {
            web_pelvic_introduce.onResume();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pelvic_introduce;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
