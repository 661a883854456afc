/*
 * Shows the products of one category in a non-scrolling list under a pull-to-refresh layout, with
 * an optional HTML description rendered in a web view. newInstance packs the category id and HTML
 * into arguments. initViews reads them back, sets up refresh, list and load-state handling, and
 * shows the web view only when the HTML is non-empty. lazyLoad, onRetry and pull-to-refresh all
 * call loadProducts, which asks the presenter for the list, and the presenter answers through
 * showXhXnProducts, showErrorView or showMessage. Whenever HTML is present, empty and error states
 * fall back to showing content.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.util.HtmlUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhXnProductListView;
import com.norvoria.motherandbaby.presenter.XhXnProductPresenter;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnProductDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：分类商品列表
 */

public class XhXnProductFragment extends BaseFragment<XhXnProductPresenter> implements XhXnProductListView {
    /**
     * Overwritten by every newInstance call and set to null in onDestroy.
     */
    private static XhXnProductFragment instance = null;
    @BindView(R.id.srl_xhxn_product)
    SmartRefreshLayout srl_xhxn_product;
    @BindView(R.id.nslv_xhxn_product)
    NoScrollListview nslv_xhxn_product;
    @BindView(R.id.nswv_xhxn_product)
    MyWebView nswv_xhxn_product;

    /**
     * Built in initListView over productList; it must exist before showXhXnProducts calls
     * notifyDataSetChanged.
     */
    private LvCommonAdapter<XhXnProductBean> adapter;
    /**
     * showXhXnProducts refills this list in place (clear, then addAll) rather than replacing it,
     * because the adapter was constructed with this list object.
     */
    private List<XhXnProductBean> productList = new ArrayList<>();
    /**
     * Read from the arguments in initViews, 0 when the key is missing, and sent as category_id on
     * every load.
     */
    private long categoryId;
    /**
     * A non-empty value both shows the web view and makes showErrorView and showXhXnProducts show
     * content instead of the error or empty page.
     */
    private String categoryContent;
    private void initListView() {
        adapter = new LvCommonAdapter<XhXnProductBean>(activity, productList, R.layout.item_xhxn_product_list) {
            @Override
            protected void convert(LvViewHolder holder, final XhXnProductBean item, int i) {
                // Each row uses the loading drawable as both placeholder and error image, and gets
                // two click targets that both open the details screen for the item's period id.
                ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.tv_xhxn_product_pic), item.getImages_src(), R.drawable.ic_image_loading, R.drawable.ic_image_loading);
                holder.setOnClickListener(R.id.img_immediate_order, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        //点击立即购买
                        Bundle bundle = new Bundle();
                        bundle.putLong("XHXN_PRODUCT_PERIOD", item.getPeriod_id());
                        // Only the order button adds XHXN_PRODUCT_TYPE with value 1; a tap
                        // elsewhere on the row sends just the period id, so this key is the only
                        // difference between the two bundles.
                        bundle.putInt("XHXN_PRODUCT_TYPE", 1);
                        openActivity(XhXnProductDetailsActivity.class, bundle);
                    }
                });
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        //点击查看商品详情
                        Bundle bundle = new Bundle();
                        bundle.putLong("XHXN_PRODUCT_PERIOD", item.getPeriod_id());
                        openActivity(XhXnProductDetailsActivity.class, bundle);
                    }
                });
            }
        };
        nslv_xhxn_product.setAdapter(adapter);
    }

    //刷新数据
    private void initRefresh() {
        setRefreshLayout(srl_xhxn_product);
        // Load-more is off because loadProducts sends no page parameter and each response replaces
        // the whole list.
        srl_xhxn_product.setEnableLoadMore(false);
        srl_xhxn_product.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserWhite());
        // Pull-to-refresh reloads without showLoading, leaving the header as the indicator;
        // showXhXnProducts calls finishRefresh to close it.
        srl_xhxn_product.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                //加载列表数据
                loadProducts();
            }
        });
    }

    @Override
    public XhXnProductPresenter createPresenter() {
        return new XhXnProductPresenter(this);
    }

    /**
     * Fragments should be created here, because initViews reads getArguments() without a null
     * check.
     */
    public static XhXnProductFragment newInstance(long categoryId, String categoryContent) {
        instance = new XhXnProductFragment();
        Bundle args = new Bundle();
        args.putLong("INP_CATEGORY_ID", categoryId);
        args.putString("INP_CATEGORY_CONTENT", categoryContent);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Shows the loading page before refetching, the same sequence lazyLoad uses.
        showLoading();
        loadProducts();
    }

    // 加载数据
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        showLoading();
        loadProducts();
    }

    private void loadProducts() {
        // 加载数据
        Map<String, Object> params = new HashMap<>();
        // The only parameter sent; for example, category 12 gives {category_id=12}.
        params.put("category_id", categoryId);
        presenter.loadXhXnProductList(params);
    }

    private void initWebView() {

        //Android 9.0才可以使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android 9 on, one WebView data directory cannot be shared between processes.
            // Any process whose name differs from the package name therefore gets its own
            // directory suffix.
            String processName = getCurrentProcessName(activity);
            if (!activity.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        WebSettings webSettings = nswv_xhxn_product.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Clearing the cache here, together with LOAD_NO_CACHE below, keeps the page from reusing
        // previously stored resources.
        nswv_xhxn_product.clearCache(true);

        //不使用缓存，只从网络获取数据.
        nswv_xhxn_product.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        nswv_xhxn_product.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            nswv_xhxn_product.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // With a null base URL the formatted HTML loads as about:blank, so relative links inside
        // it have nothing to resolve against.
        nswv_xhxn_product.loadDataWithBaseURL(null, HtmlUtils.formatHtml(categoryContent), "text/html", "utf-8", null);
    }


    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy; the null check covers a fragment whose
        // views were never bound.
        if (nswv_xhxn_product != null) {
            nswv_xhxn_product.destroy();
        }
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the web view follows the fragment's lifecycle.
        if (nswv_xhxn_product != null) {
            nswv_xhxn_product.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (nswv_xhxn_product != null) {
            nswv_xhxn_product.onResume();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xhxn_category;
    }

    @Override
    protected void initViews() {
        categoryId = getArguments().getLong("INP_CATEGORY_ID", 0);
        categoryContent = getArguments().getString("INP_CATEGORY_CONTENT");

        // Refresh and list setup run before any load result can arrive, since showXhXnProducts
        // uses both the refresh layout and the adapter.
        initRefresh();
        initListView();

        setLoadSir(srl_xhxn_product);

        if (!TextUtils.isEmpty(categoryContent)) {
            nswv_xhxn_product.setVisibility(View.VISIBLE);
            //加载网页数据
            initWebView();
        } else {
            nswv_xhxn_product.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorView(String msg) {
        // When a request fails but HTML exists, content is shown so the description stays visible.
        if (!TextUtils.isEmpty(categoryContent)) {
            //有网页内容时直接显示内容
            showContent();
        } else {
            showErrorPage(msg);
        }
    }

    @Override
    public void showMessage(String message, String code) {
        // Only closes the loading dialog and shows a toast; the code is ignored and the page state
        // is left unchanged.
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void showXhXnProducts(List<XhXnProductBean> result) {
        // Refresh is finished first so the header stops even when the list comes back empty.
        srl_xhxn_product.finishRefresh();
        productList.clear();
        productList.addAll(result);
        adapter.notifyDataSetChanged();

        if (!TextUtils.isEmpty(categoryContent)) {
            //有网页内容时直接显示内容
            showContent();
        } else {
            // Example: with no HTML, an empty result shows the empty page and three products show
            // content; with HTML, both cases show content.
            if (productList.size() == 0) {
                showEmpty();
            } else {
                showContent();
            }
        }
    }
}
