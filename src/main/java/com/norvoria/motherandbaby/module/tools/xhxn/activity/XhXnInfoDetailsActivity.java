/*
 * Shows one information article: header fields in text views and the HTML body in a WebView, with
 * pull-to-refresh and a share button in the title bar. initViews reads the article id from the
 * launching intent and sets up sharing, the title bar, refresh and the WebView. It then shows the
 * loading state and asks for the details by that id. showXhxnInfo stores the returned bean, which
 * both bindInfoData and the share button read, so a share tap does nothing until the bean arrives.
 * The WebView is paused, resumed and destroyed along with the activity.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonwidget.NoScrollWebView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.HtmlUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhxnView;
import com.norvoria.motherandbaby.presenter.XhxnInfoDetailsPresenter;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;
import com.norvoria.motherandbaby.share3.ShareController;

import java.util.HashMap;
import java.util.Map;

public class XhXnInfoDetailsActivity extends BaseActivity<XhxnInfoDetailsPresenter> implements XhxnView {
    @BindView(R.id.ntb_xhxn_info_details)
    NormalTitleBar ntb_xhxn_info_details;
    @BindView(R.id.srl_xhxn_info_details)
    SmartRefreshLayout srl_xhxn_info_details;
    @BindView(R.id.tv_xhxn_info_title)
    TextView tv_xhxn_info_title;
    @BindView(R.id.tv_xhxn_info_type)
    TextView tv_xhxn_info_type;
    @BindView(R.id.tv_xhxn_info_time)
    TextView tv_xhxn_info_time;
    @BindView(R.id.tv_xhxn_info_browse)
    TextView tv_xhxn_info_browse;
    @BindView(R.id.web_xhxn_info_details)
    NoScrollWebView web_xhxn_info_details;
    /**
     * Read from the XHXN_INFO_ID extra and 0 when that extra is absent; sent as is in every
     * request and in the share link.
     */
    private long infoId = 0;
    private ShareController shareHelper;
    /**
     * Null until the first non-null result arrives; the share action checks it before use.
     */
    private XhxnInfoBean infoBean = null;

    @Override
    public XhxnInfoDetailsPresenter createPresenter() {
        return new XhxnInfoDetailsPresenter(this);
    }

    private void loadInfoData() {
        Map<String, Object> map = new HashMap<>();
        // The request key is information_id, the same name the share link uses in its query.
        map.put("information_id", infoId);
        presenter.loadInfoDetails(map);
    }

    private void initRefresh() {
        //刷新数据
        setRefreshLayout(srl_xhxn_info_details);
        srl_xhxn_info_details.setEnableLoadMore(false);
        srl_xhxn_info_details.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        srl_xhxn_info_details.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadInfoData();
            }
        });
    }

    private void initTitleBar() {
        ntb_xhxn_info_details.setNtbWhiteBg(false);
        ntb_xhxn_info_details.setTitleText("资讯详情");
        ntb_xhxn_info_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        ntb_xhxn_info_details.setRightImagSrc(R.drawable.changes_share);
        ntb_xhxn_info_details.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Sharing waits until both the controller and a loaded article exist.
                if (shareHelper != null && infoBean != null) {
                    // The share text is the HTML content turned to plain text by Html.fromHtml and
                    // string concatenation; the link appends information_id= and the id to the
                    // share base URL.
                    shareHelper.showShareMenuForType(contentView, infoBean.getImages_src(),
                            infoBean.getTitle(), Html.fromHtml(infoBean.getContent()) + "", AppConstants.INFO_SHARE_URL + "information_id=" + infoId, null, 0);
                }
            }
        });
    }

    private void initWebView() {
        //非主进程使用独立的WebView数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Android P and later reject one WebView data directory shared by several processes;
            // comparing the process name with the package name tells the main process apart from
            // the others.
            String processName = getCurrentProcessName(context);
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        WebSettings webSettings = web_xhxn_info_details.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The cache is cleared and then disabled, so each load fetches its resources again instead
        // of reusing stored copies.
        web_xhxn_info_details.clearCache(true);//清除缓存
        web_xhxn_info_details.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_xhxn_info_details.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上开启混合模式加载
            web_xhxn_info_details.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Needs infoBean to be set. The body is wrapped by HtmlUtils.getHtmlData and loaded with a
     * null base URL and a null history URL.
     */
    private void bindInfoData() {
        tv_xhxn_info_title.setText(infoBean.getTitle());
        tv_xhxn_info_type.setText(infoBean.getAuthor());
        // The created time is formatted with DATE_TIME_FORMAT before display.
        tv_xhxn_info_time.setText(AppTimeInfo.formatDateTime(AppTimeInfo.DATE_TIME_FORMAT, infoBean.getCreated_datetime()));
        tv_xhxn_info_browse.setText(String.valueOf(infoBean.getView_count()));
        web_xhxn_info_details.loadDataWithBaseURL(null, HtmlUtils.getHtmlData(infoBean.getContent()), "text/html", "utf-8", null);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadInfoData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView once the activity is destroyed; the null check covers a field that
        // is not set.
        if (web_xhxn_info_details != null) web_xhxn_info_details.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView together with the activity.
        if (web_xhxn_info_details != null) web_xhxn_info_details.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the WebView together with the activity.
        if (web_xhxn_info_details != null) web_xhxn_info_details.onResume();
    }

    @Override
    public void showMessage(String msg, String msgCode) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_info_details;
    }

    @Override
    public void initViews() {
        // The id must be read before loadInfoData, which sends it.
        infoId = getIntent().getLongExtra("XHXN_INFO_ID", 0);
        shareHelper = new ShareController(this);
        initTitleBar();
        initRefresh();
        initWebView();
        setLoadSir(srl_xhxn_info_details);
        showLoading();
        loadInfoData();
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showXhxnInfo(XhxnInfoBean bean) {
        // Ends the refresh first. A null bean shows the empty state and keeps any earlier
        // infoBean, so sharing still uses the previously loaded article.
        srl_xhxn_info_details.finishRefresh();
        if (bean != null) {
            showContent();
            this.infoBean = bean;
            bindInfoData();
        } else {
            showEmpty();
        }
    }
}
