/*
 * Shows a product trial's HTML detail text in a WebView that does not scroll on its own, and
 * switches the page to its empty state when there is no detail. The product travels through the
 * fragment arguments built by newInstance and is read back in initViews, which registers the
 * layout for state switching, configures the WebView and then loads the HTML. bindProduct repeats
 * the same check-and-load for a product handed in later. The WebView follows the fragment
 * lifecycle: it is paused and resumed with it and destroyed in onDestroy.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.calvatra.framlib.util.HtmlUtils;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NoScrollWebView;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.ProductTrial;

public class ActionProDescFragment extends BaseFragment {


    @BindView(R.id.ll_action_product_desc)
    LinearLayout ll_action_product_desc;

    @BindView(R.id.web_action_product_desc)
    NoScrollWebView web_action_product_desc;


    private static ActionProDescFragment currentInstance = null;
    //活动对象
    private ProductTrial product = null;


    //设置webview
    private void setupWebView() {
        // 适配Android 9.0
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28, WebView data directories cannot be shared between processes, so when
            // running outside the main process (process name differs from the package name) the
            // process name becomes the directory suffix.
            String processName = getCurrentProcessName(activity);
            if (!activity.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        WebSettings webSettings = web_action_product_desc.getSettings();

        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);

        //允许WebView访问Content Provider
        webSettings.setAllowContentAccess(true);

        //开启数据库支持
        webSettings.setDatabaseEnabled(true);

        webSettings.setDomStorageEnabled(true);

        //开启applicationCache功能
        webSettings.setAppCacheEnabled(true);

        //设置WebView不保存密码数据
        webSettings.setSavePassword(false);

        //设置WebView是否保存表单数据
        webSettings.setSaveFormData(false);

        // With a wide viewport and overview mode, the page is laid out at its viewport width and
        // zoomed out to fit the screen width.
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);

        // 清除网页访问留下的缓存
        // 由于内核缓存是全局的因此这个方法不仅仅针对webview而是针对整个应用程序.
        web_action_product_desc.clearCache(true);

        // Together with clearCache above, nothing is served from cache, so each load renders the
        // current detail.
        web_action_product_desc.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_action_product_desc.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 从 API 21 开始，webview 默认禁止加载 HTTP 与 HTTPS 混合内容
            web_action_product_desc.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }


    /**
     * The product is stored as a Parcelable under "PRODUCT_TRIAL" so it survives fragment
     * re-creation; initViews reads it back with the same key. The new fragment is also kept in the
     * static currentInstance.
     */
    public static ActionProDescFragment newInstance(ProductTrial product) {
        currentInstance = new ActionProDescFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PRODUCT_TRIAL", product);
        currentInstance.setArguments(bundle);
        return currentInstance;
    }

    /**
     * Call only after initViews, because the WebView field must already be bound. A null product
     * or empty detail shows the empty state and skips reloading the WebView.
     */
    public void bindProduct(ProductTrial productTrial) {
        this.product = productTrial;

        if (productTrial == null || TextUtils.isEmpty(productTrial.getDetail())) {
            showEmpty();
            return;
        }
        showContent();
        // The raw detail is passed through HtmlUtils.getHtmlData, then loaded as UTF-8 HTML with
        // no base URL.
        web_action_product_desc.loadDataWithBaseURL(null, HtmlUtils.getHtmlData(this.product.getDetail()), "text/html", "utf-8", null);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_action_product_desc;
    }

    @Override
    public BasePresenter createPresenter() {


        // No presenter, because this fragment makes no requests of its own.
        return null;
    }

    @Override
    public void onDestroy() {
        // destroy releases the WebView, and currentInstance is cleared so the static field no
        // longer holds this finished fragment.
        if (web_action_product_desc != null) {
            web_action_product_desc.destroy();
        }
        currentInstance = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (web_action_product_desc != null) {
            web_action_product_desc.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (web_action_product_desc != null) {
            web_action_product_desc.onResume();
        }

    }


    @Override
    public void initViews() {
        // getArguments is non-null only when the fragment was built by newInstance.
        product = getArguments().getParcelable("PRODUCT_TRIAL");

        setLoadSir(ll_action_product_desc);
        setupWebView();

        // Same rule as bindProduct: no product or empty detail means the empty state and no load.
        if (product == null || TextUtils.isEmpty(this.product.getDetail())) {
            showEmpty();
            return;
        }
        showContent();

        web_action_product_desc.loadDataWithBaseURL(null, HtmlUtils.getHtmlData(this.product.getDetail()), "text/html", "utf-8", null);

    }
}
