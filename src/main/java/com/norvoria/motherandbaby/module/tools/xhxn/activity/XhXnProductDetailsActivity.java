/*
 * Shows the detail page of one product, chosen by a period id passed in the intent. initViews
 * reads the extras, sets up the title bar, pull-to-refresh and web view, then asks the presenter
 * for details. The presenter answers through showXhXnProduct, which builds a media pager of images
 * and video players, fills in the name, price and HTML details, and can open the SKU bottom sheet.
 * In that sheet, PeriodClickHandler and MealClickHandler report choices into selectedPeriod and
 * selectedPackage, which commitOrder checks before it opens the fill-order screen. The initial
 * load, refresh, retry and bus events all go through loadDetail, and product, views and
 * currentIndex are shared by the pager, the lifecycle callbacks and the refresh.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.HtmlUtils;
import com.calvatra.framlib.util.LogUtils;
import com.calvatra.framlib.util.NumberFormats;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.ui.picker2.PickerDialogs;
import com.norvoria.motherandbaby.contract.XhXnProductView;
import com.norvoria.motherandbaby.presenter.XhXnProductDetailsPresenter;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductDetailsBus;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnMedia;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnPackage;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnPeriod;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnSku;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.module.integral.utils.GridSpacingItemDecoration;
import com.norvoria.motherandbaby.module.tools.xhxn.adapter.MealAdapter;
import com.norvoria.motherandbaby.module.tools.xhxn.adapter.PeriodAdapter;
import com.norvoria.motherandbaby.module.tools.xhxn.adapter.VideoPagerAdapter;
import com.norvoria.motherandbaby.module.tools.xhxn.adapter.MealClickHandler;
import com.norvoria.motherandbaby.module.tools.xhxn.adapter.PeriodClickHandler;
import com.norvoria.motherandbaby.module.tools.xhxn.view.XhxnViewPager;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayer;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品详情页
 */
public class XhXnProductDetailsActivity extends BaseActivity<XhXnProductDetailsPresenter> implements XhXnProductView {
    @BindView(R.id.ntb_xhxn_product)
    NormalTitleBar ntb_xhxn_product;
    @BindView(R.id.ll_xhxn_product)
    LinearLayout ll_xhxn_product;
    @BindView(R.id.srl_xhxn_product)
    RefreshLayout srl_xhxn_product;
    @BindView(R.id.xhxn_viewPager_data)
    XhxnViewPager xhxn_viewPager_data;
    @BindView(R.id.tv_icon_num_f)
    TextView tv_icon_num_f;
    @BindView(R.id.tv_icon_num_s)
    TextView tv_icon_num_s;
    @BindView(R.id.tv_xhxn_product_empty)
    TextView tv_xhxn_product_empty;
    @BindView(R.id.tv_xhxn_product_name)
    TextView tv_xhxn_product_name;
    @BindView(R.id.tv_xhxn_product_desc)
    TextView tv_xhxn_product_desc;
    @BindView(R.id.tv_xhxn_product_price)
    TextView tv_xhxn_product_price;
    @BindView(R.id.tv_xhxn_product_freight)
    TextView tv_xhxn_product_freight;
    @BindView(R.id.web_xhxn_product)
    MyWebView web_xhxn_product;

    /**
     * Name shown in the title bar until a product loads; null or empty falls back to the default
     * title.
     */
    private String title = "";
    /**
     * Requested period, 0 when the extra is missing; it is the request's period_id, picks the
     * preselected period and prefixes every "periodId:packageId" SKU key.
     */
    private long periodId = 0L;
    /**
     * Null until the first non-null load; sharing, ordering, refresh and pause all check it first.
     */
    private XhXnProductBean product;
    private ShareController shareHelper;
    /**
     * The value 1 opens the SKU sheet once after the next load, then it is reset to 0 so refreshes
     * do not reopen it.
     */
    private int productType = 0;
    /**
     * Built lazily by showSkuDialog and dropped on every new product, so the next sheet is rebuilt
     * from fresh data.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * One page per media entry, in media order; index i here must match media index i, because the
     * video casts look up views by media index.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Selected pager page; kept across reloads and reset only when out of range.
     */
    private int currentIndex = 0;
    /**
     * Kept so the previous listener can be removed before a rebuilt pager gets a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Period whose id equals periodId; used as the fallback image and name when the period
     * selection is cleared.
     */
    private XhxnPeriod defaultPeriod;
    private XhxnPeriod selectedPeriod;
    private XhxnPackage selectedPackage;

    @Override
    public XhXnProductDetailsPresenter createPresenter() {
        return new XhXnProductDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_product_details;
    }

    @Override
    public void initViews() {
        // Extras are read first because initTitleBar uses title; missing extras give null, 0 and
        // 0.
        title = getIntent().getStringExtra("XHXN_PRODUCT_NAME");
        periodId = getIntent().getLongExtra("XHXN_PRODUCT_PERIOD", 0L);
        productType = getIntent().getIntExtra("XHXN_PRODUCT_TYPE", 0);
        shareHelper = new ShareController(this);
        initTitleBar();
        initRefresh();
        initWebView();
        setLoadSir(ll_xhxn_product);
        showLoading();
        loadDetail();

        // Every XhXnProductDetailsBus event triggers a reload; the event's fields are never read.
        addDisposable(RxBus.getInstance().toObservable(XhXnProductDetailsBus.class).subscribe(xhXnProductDetailsBus -> {
            onDetailsBusEvent(xhXnProductDetailsBus);
        }));
    }

    private void loadDetail() {
        // The request carries only the period, e.g. periodId 12 sends {period_id=12}.
        Map<String, Object> map = new HashMap<>();
        map.put("period_id", periodId);
        presenter.loadProductDetails(map);
    }

    private void initTitleBar() {
        ntb_xhxn_product.setNtbWhiteBg(false);
        ntb_xhxn_product.setTitleText(!TextUtils.isEmpty(title) ? title : "产品详情");
        ntb_xhxn_product.setRightImagSrc(R.drawable.changes_share);
        ntb_xhxn_product.setRightImagVisibility(true);
        ntb_xhxn_product.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Sharing does nothing until a product is loaded; the link appends "period_id="
                // and the product's period id to the share base URL, e.g. id 5 ends in
                // "period_id=5".
                if (shareHelper != null && product != null) {
                    shareHelper.showShareMenuForType(contentView, product.getIcons_src(), product.getTitle(),
                            "妈妈给孩子最好的礼物，孩子的童年充满乐趣。",
                            AppConstants.XHXN_PRODUCT_SHARE_URL + "period_id=" + product.getPeriod_id(), null, 0);
                }
            }
        });
        ntb_xhxn_product.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    private void setupMedia(XhXnProductBean product) {
        // With null or empty media the pager keeps whatever the previous load built.
        if (product.getMedia() == null || product.getMedia().size() <= 0) {
            return;
        }
        // Cleared so a reload replaces the pages instead of appending to them.
        views.clear();
        int length = product.getMedia().size();
        for (int i = 0; i < length; i++) {
            XhxnMedia media = product.getMedia().get(i);
            // Only the exact type "image" gets an image view; every other type becomes a video
            // player.
            if (media.getType().equals("image")) {
                // 展示图片
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.loadWithLoadingPlaceholder(imageView, media.getImages_src());
                views.add(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // The thumbnail comes from images_src and playback from videos_src; fullscreen is
                // hidden.
                JCVideoPlayerStandard videoPlayerStandard = new JCVideoPlayerStandard(context);
                videoPlayerStandard.fullscreenButton.setVisibility(View.GONE);
                videoPlayerStandard.loadThumb(media.getImages_src(), false);
                videoPlayerStandard.setUp(media.getVideos_src(), false, "");
                views.add(videoPlayerStandard);
            }
        }

        VideoPagerAdapter videoPagerAdapter = new VideoPagerAdapter(context, views);
        xhxn_viewPager_data.setAdapter(videoPagerAdapter);
        // The limit equals the media count, so the pager keeps every page alive and swiping away
        // does not recreate a video player.
        xhxn_viewPager_data.setOffscreenPageLimit(product.getMedia().size());
        // Without removing the old listener, each reload would stack another one on the same
        // pager.
        if (pageChangeListener != null) {
            xhxn_viewPager_data.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.logError("onPageScrolle" + position);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.logError("onPageSelected" + position);
                // Leaving a video page pauses that video if it is playing; the cast relies on
                // views matching media by index.
                if (product.getMedia().get(currentIndex).getType().equals("video") && currentIndex != position) {
                    JCVideoPlayer player = (JCVideoPlayerStandard) views.get(currentIndex);
                    if (player.getPlayState()) {
                        player.pause();
                    }
                }
                currentIndex = position;
                // Shows a 1-based counter, e.g. position 2 of 5 media shows "3" and "/5".
                tv_icon_num_f.setText(position + 1 + "");
                tv_icon_num_s.setText("/" + product.getMedia().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        xhxn_viewPager_data.addOnPageChangeListener(pageChangeListener);
        // The last viewed index is restored while it is still in range, and the counter is set
        // directly because setCurrentItem does not trigger onPageSelected for the page already shown.
        if (currentIndex >= length) {
            // E.g. being on index 3 when a reload returns 2 media jumps back to the first page.
            currentIndex = 0;
        }
        xhxn_viewPager_data.setCurrentItem(currentIndex);
        tv_icon_num_f.setText((currentIndex + 1) + "");
        tv_icon_num_s.setText("/" + product.getMedia().size());
    }

    private void bindProductInfo(XhXnProductBean product) {
        tv_xhxn_product_name.setText(product.getTitle());
        tv_xhxn_product_desc.setText(product.getDescribe());
        StringBuffer sb = new StringBuffer();
        sb.append("¥");
        // A range is shown only when min is below max, as "¥min - ¥max"; otherwise only the min
        // price appears.
        if (product.getMin_price() < product.getMax_price()) {
            sb.append(NumberFormats.formatThousands(product.getMin_price()));
            sb.append(" - ¥");
            sb.append(NumberFormats.formatThousands(product.getMax_price()));
        } else {
            sb.append(NumberFormats.formatThousands(product.getMin_price()));
        }
        tv_xhxn_product_price.setText(sb.toString());
        // Non-empty details HTML is formatted by HtmlUtils and loaded with a null base URL; empty
        // details show the placeholder text instead.
        if (!TextUtils.isEmpty(product.getDetails())) {
            tv_xhxn_product_empty.setVisibility(View.GONE);
            web_xhxn_product.setVisibility(View.VISIBLE);
            web_xhxn_product.loadDataWithBaseURL(null, HtmlUtils.formatHtml(product.getDetails()), "text/html", "utf-8", null);
            web_xhxn_product.getSettings().setJavaScriptEnabled(true);
        } else {
            tv_xhxn_product_empty.setVisibility(View.VISIBLE);
            web_xhxn_product.setVisibility(View.GONE);
        }
    }

    private void initRefresh() {
        setRefreshLayout(srl_xhxn_product);
        // Only pull-to-refresh is used; this page has no paging.
        srl_xhxn_product.setEnableLoadMore(false);
        srl_xhxn_product.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srl_xhxn_product.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshKernel) {
                // Before reloading, the video on the current page is released if it is playing,
                // since setupMedia will replace the players.
                if (product != null && product.getMedia() != null && product.getMedia().size() > 0 && product.getMedia().get(currentIndex).getType().equals("video")) {
                    JCVideoPlayer player = (JCVideoPlayerStandard) views.get(currentIndex);
                    if (player.getPlayState()) {
                        player.release();
                    }
                }
                loadDetail();
            }
        });
    }

    private void initWebView() {
        // On Android 9 and later, a process other than the main app process gets its own WebView
        // data directory suffix, because the platform does not let processes share one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(context);
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        WebSettings settings = web_xhxn_product.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The cache is cleared and caching is turned off so the details always come from the
        // freshly loaded HTML.
        web_xhxn_product.clearCache(true);
        web_xhxn_product.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_xhxn_product.getSettings().setDomStorageEnabled(true);
        // Compatibility mode lets the page load the platform's allowed set of insecure
        // subresources inside secure content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web_xhxn_product.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void onDetailsBusEvent(XhXnProductDetailsBus xhXnProductDetailsBus) throws Exception {
        loadDetail();
    }

    @Override
    public void showXhXnProduct(XhXnProductBean product) {
        // Ends the refresh indicator for every load, whether it came from a pull or not.
        srl_xhxn_product.finishRefresh();
        // Any open sheet is closed and discarded so its lists and selections are rebuilt from the
        // new product.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        bottomSheetDialog = null;
        // A null result shows the empty state and leaves the previous product in the field.
        if (product == null) {
            showEmpty();
        } else {
            showContent();
            this.product = product;
            ntb_xhxn_product.setTitleText(this.product.getPeriod() + "月龄产品详情");
            setupMedia(product);
            bindProductInfo(product);
            // Auto-opening happens only on the first load that arrives while the type is 1.
            if (productType == 1) {
                showSkuDialog();
                productType = 0;
            }
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry shows the loading state again before re-requesting.
        showLoading();
        loadDetail();
    }

    @OnClick({R.id.ll_product_meal, R.id.tv_immediate_order})
    public void onClick(View v) {
        // Rapid repeated taps on the same view id are ignored.
        if (ClickThrottle.isRapidCall(v.getId())) return;
        int id = v.getId();
        // Both the package row and the order button open the sheet; before the data arrives a
        // toast asks the user to wait for it.
        if (id == R.id.ll_product_meal || id == R.id.tv_immediate_order) {
            if (product != null) {
                showSkuDialog();
            } else {
                showToast("请加载出详情数据");
            }
        }
    }

    /**********************
     * 展示底部dialog出来
     *****************************/
    public void showSkuDialog() {
        // Later calls for the same product just reshow the existing dialog, which keeps the user's
        // earlier selections.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(context);
        } else {
            bottomSheetDialog.show();
            return;
        }
        View sheetView = getLayoutInflater().inflate(R.layout.xhxn_bottom_sheet, null);
        RoundedConnerImageView pic = sheetView.findViewById(R.id.rcimg_dia_pic);
        ImageView imageView = sheetView.findViewById(R.id.img_sku_dismiss);
        imageView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                dismissSheet();
            }
        });
        TextView tv_sku_product_name = sheetView.findViewById(R.id.tv_sku_product_name);
        TextView tv_sku_price = sheetView.findViewById(R.id.tv_sku_price);
        TextView tv_commit_order = sheetView.findViewById(R.id.tv_commit_order);
        tv_commit_order.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                commitOrder();
            }
        });
        LinearLayout ll_sku_list = sheetView.findViewById(R.id.ll_sku_list);
        // The period group is a three-column grid of period labels.
        View periodGroupView = getLayoutInflater().inflate(R.layout.xhxn_bottom_sheet_group, null);
        TextView tv_sku_title_period = periodGroupView.findViewById(R.id.tv_sku_title);
        tv_sku_title_period.setText("适用");
        RecyclerView recycler_period = periodGroupView.findViewById(R.id.recycler_sku_bottom);
        PeriodAdapter periodAdapter = new PeriodAdapter(product.getPeriod_label());
        recycler_period.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        recycler_period.setNestedScrollingEnabled(false);
        recycler_period.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.x10), true));
        recycler_period.setAdapter(periodAdapter);
        ll_sku_list.addView(periodGroupView);
        // The package group is a vertical list.
        View mealGroupView = getLayoutInflater().inflate(R.layout.xhxn_bottom_sheet_group, null);
        TextView tv_sku_title_meal = mealGroupView.findViewById(R.id.tv_sku_title);
        tv_sku_title_meal.setText("套餐");
        RecyclerView recycler_meal = mealGroupView.findViewById(R.id.recycler_sku_bottom);
        MealAdapter mealAdapter = new MealAdapter(product.getPackage_label());
        recycler_meal.setLayoutManager(new LinearLayoutManager(context));
        recycler_meal.setNestedScrollingEnabled(false);
        recycler_meal.setAdapter(mealAdapter);
        ll_sku_list.addView(mealGroupView);
        // The period handler gets both adapters and the SKU list; its callback stores the period
        // and updates the image and name, falling back to defaultPeriod when the selection is
        // cleared.
        periodAdapter.setOnItemClickListener(new PeriodClickHandler(periodAdapter, mealAdapter, product.getSkuarr(), new PeriodClickHandler.PeriodSelectionCallback() {
            @Override
            public void onSkuUpdated(XhxnPeriod select, XhxnPackage package_label) {
                selectedPeriod = select;
                if (selectedPeriod != null) {
                    ImageLoader.loadWithLoadingPlaceholder(pic, selectedPeriod.getIcons_src());
                    tv_sku_product_name.setText("(" + selectedPeriod.getTimes() + "出生)" + selectedPeriod.getTitle());
                } else if (defaultPeriod != null) {
                    ImageLoader.loadWithLoadingPlaceholder(pic, defaultPeriod.getIcons_src());
                    tv_sku_product_name.setText("(" + defaultPeriod.getTimes() + "出生)" + defaultPeriod.getTitle());
                }
            }

            @Override
            public void onSelectionChanged(boolean select) {
                // The order button's enabled state and text follow the validity the handler
                // reports.
                tv_commit_order.setEnabled(select);
                tv_commit_order.setText(select ? "立即订购" : "馨虎还在路上,过几天再约哦");
            }
        }));

        // The price text changes only when a package is selected; clearing the selection leaves
        // the last price shown.
        mealAdapter.setOnItemClickListener(new MealClickHandler(periodAdapter, mealAdapter, product.getSkuarr(), new MealClickHandler.MealSelectionCallback() {
            @Override
            public void onSkuUpdated(XhxnPeriod select, XhxnPackage package_label) {
                // 可以处理价格更新逻辑
                selectedPackage = package_label;
                if (selectedPackage != null)
                    tv_sku_price.setText("¥" + NumberFormats.formatThousands(selectedPackage.getPrice()));
            }

            @Override
            public void onSelectionChanged(boolean select) {
                tv_commit_order.setEnabled(select);
                tv_commit_order.setText(select ? "立即订购" : "馨虎还在路上,过几天再约哦");
            }
        }));

        //判断适用的月龄是否有符合的 默认选中
        int length = product.getPeriod_label().size();
        for (int i = 0; i < length; i++) {
            XhxnPeriod xhxnPeriod = product.getPeriod_label().get(i);
            xhxnPeriod.setTimes(PickerDialogs.getMonthsAgoText(xhxnPeriod.getPeriod()));
            if (xhxnPeriod.getPeriod_id() == periodId) {
                xhxnPeriod.setStatus(1);
                selectedPeriod = xhxnPeriod;
                defaultPeriod = selectedPeriod;
            } else {
                xhxnPeriod.setStatus(0);
            }
        }
        if (defaultPeriod != null) {
            ImageLoader.loadWithLoadingPlaceholder(pic, defaultPeriod.getIcons_src());
            tv_sku_product_name.setText("(" + defaultPeriod.getTimes() + "出生)" + defaultPeriod.getTitle());
        }
        periodAdapter.notifyDataSetChanged();
        //判断可选套餐
        boolean isCanCommit = false;
        for (XhxnPackage xhxnNutrition : mealAdapter.getPackages()) {
            StringBuffer sb = new StringBuffer();
            // The lookup uses XhxnSku's equals through List.contains.
            sb.append(periodId);
            sb.append(":");
            sb.append(xhxnNutrition.getPackage_id());
            XhxnSku xhxnSku = new XhxnSku(sb.toString());
            if (!product.getSkuarr().contains(xhxnSku)) {
                xhxnNutrition.setStatus(2);
            } else {
                isCanCommit = true;
            }
        }
        tv_commit_order.setEnabled(isCanCommit);
        tv_commit_order.setText(isCanCommit ? "立即订购" : "馨虎还在路上,过几天再约哦");
        mealAdapter.notifyDataSetChanged();

        bottomSheetDialog.setContentView(sheetView);
        // The content view's parent is the dialog's bottom-sheet container, which carries the
        // BottomSheetBehavior.
        View interceptView = (View) sheetView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(interceptView);
        // measure(0, 0) measures with unspecified size, so the peek height equals the sheet's full
        // content height and the whole sheet shows at once.
        sheetView.measure(0, 0);
        behavior.setPeekHeight(sheetView.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) interceptView.getLayoutParams();
        // The container is pinned to the top center of its CoordinatorLayout.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        interceptView.setLayoutParams(params);
        // The sheet is not cancelable, so back and outside taps do not close it; only the close
        // icon or a successful order does.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();
    }

    private void commitOrder() {
        // Checks run in order: period, then package, then login via a non-empty member key; the
        // first failure shows its toast and stops.
        if (selectedPeriod == null) {
            showToast("请选择适用月龄");
            return;
        }
        if (selectedPackage == null) {
            showToast("请选择套餐");
            return;
        }
        if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
            showToast("请登录后再下单");
            return;
        }
        // No package is preselected, so the user must pick one before reaching this point.
        dismissSheet();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PERIOD_LABEL", selectedPeriod);
        bundle.putParcelable("PACKAGE_LABEL", selectedPackage);
        openActivity(XhXnFillOrderActivity.class, bundle);
    }

    private void dismissSheet() {
        // Only hides the dialog; it and its selections stay, so reopening shows the same state.
        bottomSheetDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed, then every video player is released by its media index.
        super.onDestroy();
        if (web_xhxn_product != null) {
            web_xhxn_product.destroy();
        }
        if (product == null || product.getMedia() == null) {
            return;
        }
        for (int i = 0; i < product.getMedia().size(); i++) {
            if (product.getMedia().get(i).getType().equals("video")) {
                JCVideoPlayerStandard player = (JCVideoPlayerStandard) views.get(i);
                player.release();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the web view and the video on the current page if it is playing.
        if (web_xhxn_product != null) {
            web_xhxn_product.onPause();
        }
        if (product != null && product.getMedia() != null && product.getMedia().size() > 0 && product.getMedia().get(currentIndex).getType().equals("video")) {
            JCVideoPlayer player = (JCVideoPlayerStandard) views.get(currentIndex);
            if (player.getPlayState()) {
                player.pause();
            }
        }
    }

    @Override
    protected void onResume() {
        // Only the web view resumes; paused videos stay paused until the user plays them.
        super.onResume();
        if (web_xhxn_product != null) {
            web_xhxn_product.onResume();
        }
    }

    @Override
    public void showErrorView(String msg) {
        // Errors are shown as the full error page rather than as a toast.
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String msg, String tag) {
        // Closes any loading dialog before showing the message as a toast.
        dismissLoadingDialog();
        showToast(msg);
    }
}
