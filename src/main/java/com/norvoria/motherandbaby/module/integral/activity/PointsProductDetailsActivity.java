/*
 * Shows one points-mall product, requested by the PRODUCT_ID intent extra. showPointProduct
 * receives the product, fills the banner, converts its SKU data into productModel and
 * skuSheetState, and binds the page. A bottom-sheet dialog, built once per loaded product, lets
 * the user pick spec members and a quantity. Its confirm button either adds to the cart, opens the
 * order-confirmation screen, or only closes and shows the chosen spec names. The sheet and the buy
 * and cart handlers read pointProduct, productModel, skuSheetState and numStepper, so
 * showPointProduct must have run first; presenter callbacks then update the cart count, the
 * favorite icon and the error state.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.util.HtmlUtils;
import com.calvatra.framlib.util.NumberFormats;
import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.calvatra.framlib.commonwidget.bannerview.holder.HolderCreator;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PointProductDetailView;
import com.norvoria.motherandbaby.presenter.PointsProductPresenter;
import com.norvoria.motherandbaby.entity.event.ProductDetailEvent;
import com.norvoria.motherandbaby.entity.event.ProductLoveBus;
import com.norvoria.motherandbaby.entity.integral.BaseSkuModel;
import com.norvoria.motherandbaby.entity.integral.ExchangeRegion;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.entity.integral.ProductModel;
import com.norvoria.motherandbaby.entity.integral.SkuPropertyValueUnit;
import com.norvoria.motherandbaby.entity.integral.SkuStock;
import com.norvoria.motherandbaby.integral.dialog.ExchangeRegionDialog;
import com.norvoria.motherandbaby.util.BannerUtils;
import com.norvoria.motherandbaby.util.RewardPointUtils;
import com.norvoria.motherandbaby.module.integral.utils.GridSpacingItemDecoration;
import com.norvoria.motherandbaby.module.integral.utils.SkuAdapter;
import com.norvoria.motherandbaby.module.integral.utils.SkuCombinations;
import com.norvoria.motherandbaby.module.integral.utils.SkuSelector;
import com.norvoria.motherandbaby.module.integral.utils.SkuSheetState;
import com.norvoria.motherandbaby.view.banner.CornerBannerAdapter;
import com.norvoria.motherandbaby.view.snappingstepper.SnappingStepper;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 积分商城商品详情页
 */
public class PointsProductDetailsActivity extends BaseActivity<PointsProductPresenter> implements PointProductDetailView {
    @BindView(R.id.img_product_love)
    ImageView img_product_love;
    @BindView(R.id.bv_product_banner)
    BannerViewPager<String, CornerBannerAdapter> bv_product_banner;
    @BindView(R.id.sv_product_details)
    NestedScrollView sv_product_details;
    @BindView(R.id.tv_cart_num)
    TextView tv_cart_num;
    @BindView(R.id.rl_exchange_region)
    RelativeLayout rl_exchange_region;
    @BindView(R.id.rl_exchange_time)
    RelativeLayout rl_exchange_time;
    @BindView(R.id.rl_sku_show)
    RelativeLayout rl_sku_show;
    @BindView(R.id.tv_exchange_region)
    TextView tv_exchange_region;
    @BindView(R.id.tv_exchange_state)
    TextView tv_exchange_state;
    @BindView(R.id.tv_exchange_time)
    TextView tv_exchange_time;
    @BindView(R.id.tv_sku_params)
    TextView tv_sku_params;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_important)
    TextView tv_important;
    @BindView(R.id.tv_product_stock)
    TextView tv_product_stock;
    @BindView(R.id.evaluation_level_rb)
    RatingBarView evaluation_level_rb;
    /**
     * Renders the HTML description; it is paused, resumed and destroyed together with the
     * activity.
     */
    @BindView(R.id.webview_data)
    WebView webview_data;
    @BindView(R.id.tv_detail_empty_data)
    TextView tv_empty_data;
    @BindView(R.id.rl_product_details_title)
    RelativeLayout rl_product_details_title;
    /**
     * Bottom bar with the buy and cart actions; showMessage hides it when the detail request
     * fails, and onRetry shows it again.
     */
    @BindView(R.id.ll_good_detail_bottom)
    LinearLayout ll_good_detail_bottom;

    /**
     * URLs split from the comma-separated picture list; kept as a field because the banner click
     * handler hands this same list to the full-screen pager.
     */
    private List<String> pictureUrls = new ArrayList<>();
    /**
     * Overwritten in initViews by the PRODUCT_ID extra, which falls back to 0 when absent; sent as
     * product_id in every detail request.
     */
    private long productId = 5;
    /**
     * Quantity taken from the stepper at add-to-cart or buy time; showFailureMessage adds it to
     * the displayed cart count.
     */
    private int buyCount = 0;
    /**
     * Quantity stepper inside the SKU sheet; null until showSkuDialog first builds the sheet, and
     * addToCart and buyNow read it.
     */
    private SnappingStepper numStepper;
    /**
     * Holds the sheet's adapters, selected members, code-to-stock map and dialog; buildSkuData
     * replaces it on every product load, so the next open builds a new sheet.
     */
    private SkuSheetState skuSheetState;
    private ProductModel productModel;
    private PointProduct pointProduct;
    /**
     * Only ever set to true in this class, on the first sheet open; after that the buy and cart
     * buttons act on the current selection instead of reopening the sheet.
     */
    private boolean skuDialogShown = false;

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTransparent(this, null);
        setLightStatusBar(true);
    }

    @Override
    public void initViews() {
        productId = getIntent().getLongExtra("PRODUCT_ID", 0);
        sv_product_details.setSmoothScrollingEnabled(true);
        sv_product_details.setVerticalFadingEdgeEnabled(true);
        sv_product_details.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int screenWidth = DisplayUtils.getScreenWidth(context);
            private int y170dp = DisplayUtils.dpToPx(170.0F);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int distanceY = Math.min(screenWidth, scrollY);
                if (distanceY <= y170dp) {
                    Math.min(y170dp, distanceY);
                }
            }
        });
        BannerUtils.setupSimpleBanner(this, bv_product_banner);
        setLoadSir(sv_product_details);
        showLoading();
        requestProductDetail();
        // Every ProductDetailEvent posted on RxBus triggers a fresh detail request; the
        // subscription is handed to addDisposable.
        addDisposable(RxBus.getInstance().toObservable(ProductDetailEvent.class).subscribe(productDetailEvent -> onProductDetailEvent(productDetailEvent)));
    }

    /**
     * @description 请求商品详情
     */
    private void requestProductDetail() {
        // The request body carries only product_id.
        Map<String, Object> productInfo = new HashMap<>();
        productInfo.put("product_id", productId);
        presenter.loadProductInfo(productInfo);
    }

    /**
     * @description sku弹窗
     */
    public void showSkuDialog(int flag){
        // flag decides what confirm does: 1 adds to cart, 2 buys now, anything else only closes
        // the sheet. A product with stock 0 or less is stopped here, but the check is skipped
        // while pointProduct is still null.
        if(pointProduct!=null&&pointProduct.getStock() <= 0) {
            showToast("存库不足");
            return;
        }
        if(!skuDialogShown) skuDialogShown = !skuDialogShown;
        // Built only when the current SkuSheetState has no dialog; later calls just show it again,
        // so confirm keeps the flag captured on the first build.
        if (skuSheetState.getDialog() == null) {
            skuSheetState.getSelectedMembers().clear();
            skuSheetState.getAdapters().clear();
            View dialogView = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
            ImageView img_pic = dialogView.findViewById(R.id.img_dia_pic);
            String picUrl = "";
            // The first comma-separated picture is the thumbnail; an empty picture list leaves the
            // URL empty.
            if (!TextUtils.isEmpty(pointProduct.getPicture_list())) {
                picUrl = pointProduct.getPicture_list().split(",")[0];
            }
            ImageLoader.loadImageWithTransform(context, img_pic, picUrl,20);
            dialogView.findViewById(R.id.img_dismiss).setOnClickListener(view -> onDismissClick(dialogView,view));
            TextView tv_sku_name = dialogView.findViewById(R.id.tv_product_name);
            tv_sku_name.setText(pointProduct.getProduct_name());
            TextView tv_product_price = dialogView.findViewById(R.id.tv_product_sku_price);
            TextView tv_product_money = dialogView.findViewById(R.id.tv_product_sku_money);
            TextView tv_product_stock = dialogView.findViewById(R.id.tv_product_stock);
            // Quantity starts at 1 with a minimum of 1; the maximum is set from the selected SKU's
            // stock further down.
            numStepper = dialogView.findViewById(R.id.ss_product_num);
            numStepper.setMinValue(1);
            numStepper.setValue(1);
            numStepper.setEditState(true);
            numStepper.setOnValueChangeListener((view, newValue) -> onStepperValueChanged(view, newValue));
            dialogView.findViewById(R.id.tv_comfirm).setOnClickListener(view ->  handleSkuConfirm(dialogView, flag, view));
            LinearLayout linearLayout = dialogView.findViewById(R.id.ll_list);
            // One titled two-column grid per spec group, each with its own SkuAdapter; adapters
            // are stored in the same order as productModel's attributes.
            for (int i = 0; i < productModel.getAttributes().size(); i++) {
                View groupView = getLayoutInflater().inflate(R.layout.bottom_sheet_group, null);
                ((TextView) groupView.findViewById(R.id.tv_title)).setText(productModel.getAttributes().get(i).getName());
                RecyclerView recyclerView = groupView.findViewById(R.id.recycler_bottom);
                SkuAdapter skuAdapter = new SkuAdapter(productModel.getAttributes().get(i).getAttributeMembers());
                skuSheetState.getAdapters().add(skuAdapter);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.x30), true));
                recyclerView.setAdapter(skuAdapter);
                linearLayout.addView(groupView);
            }

            // skuMap is looked up both by a single member id string and by colon-joined ids.
            skuSheetState.setSkuMap(SkuCombinations.expandSkuMap(productModel.getProductStocks()));
            for (SkuAdapter adapter : skuSheetState.getAdapters()) {
                // Each adapter reports choices through a SkuSelector sharing skuSheetState; when
                // it yields a SKU code, bindSkuPrice refreshes the sheet's price, stock and
                // stepper.
                adapter.setListener(new SkuSelector(skuSheetState, adapter, (code) -> bindSkuPrice(tv_product_price, tv_product_money,tv_product_stock,code)));
            }
            // Preselects defaults: members with no skuMap entry or stock of 0 or less get status
            // 2, and the first member of a group not at status 2 gets status 1. Each default found
            // replaces selectedMembers with a new one-element list, so afterwards it holds only
            // the last group's default.
            for (int i = 0; i < skuSheetState.getAdapters().size(); i++) {
                boolean adfult = false;
                for (ProductModel.AttributesEntity.AttributeMembersEntity item : skuSheetState.getAdapters().get(i).getMembers()) {
                    if (skuSheetState.getSkuMap().get(item.getAttributeMemberId() + "") != null && skuSheetState.getSkuMap().get(item.getAttributeMemberId() + "").getStock() <= 0) {
                        item.setStatus(2);
                    } else if (skuSheetState.getSkuMap().get(item.getAttributeMemberId() + "") == null) {
                        item.setStatus(2);
                    }

                    if (!adfult && item.getStatus() != 2) {
                        adfult = true;
                        item.setStatus(1);
                        List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedItem = new ArrayList<>();
                        selectedItem.add(item);
                        skuSheetState.setSelectedMembers(selectedItem);
                    }
                }

            }
            // Joins the selected ids into a SKU code: ids 12 and 34 give "12:34:", trimmed to
            // "12:34". With nothing selected the string is empty and the price block is skipped.
            StringBuffer sb = new StringBuffer();
            for (ProductModel.AttributesEntity.AttributeMembersEntity member : skuSheetState.getSelectedMembers()) {
                sb.append(member.getAttributeMemberId() + ":");
            }
            if (!TextUtils.isEmpty(sb.toString())) {
                String sku_code = sb.toString().substring(0, sb.length() - 1);
                // Same rendering as bindSkuPrice (type 1 cash only, 2 points only, 3 points plus
                // cash), except the stepper keeps the value 1 set above.
                if(RewardPointUtils.parseRewardType(skuSheetState.getSkuMap().get(sku_code).getCurrency_type())==1){//全金额
                    tv_product_price.setVisibility(View.GONE);
                    tv_product_money.setText(NumberFormats.formatTwoDecimals(skuSheetState.getSkuMap().get(sku_code).getPrice())+ "元");
                }
                else  if(RewardPointUtils.parseRewardType(skuSheetState.getSkuMap().get(sku_code).getCurrency_type())==2){//全积分
                    tv_product_price.setVisibility(View.VISIBLE);
                    tv_product_price.setText(skuSheetState.getSkuMap().get(sku_code).getPoint() + "");
                    tv_product_money.setText("积分");
                }
                else  if(RewardPointUtils.parseRewardType(skuSheetState.getSkuMap().get(sku_code).getCurrency_type())==3){//积分+现金
                    tv_product_price.setVisibility(View.VISIBLE);
                    tv_product_price.setText(skuSheetState.getSkuMap().get(sku_code).getPoint() + "");
                    tv_product_money.setText("积分+"+NumberFormats.formatTwoDecimals(skuSheetState.getSkuMap().get(sku_code).getPrice())+ "元");
                }
                bindStockText(skuSheetState.getSkuMap().get(sku_code).getStock(),tv_product_stock);
                // Stock is a long and is narrowed to int for the stepper maximum.
                numStepper.setMaxValue((int) skuSheetState.getSkuMap().get(sku_code).getStock());
            }
            // Stored in skuSheetState so refreshSkuParams can dismiss it and later calls reuse it.
            skuSheetState.setDialog(new BottomSheetDialog(context));
            skuSheetState.getDialog().setContentView(dialogView);
            View parent = (View) dialogView.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            // measure(0, 0) passes UNSPECIFIED for both sides, giving the content's natural
            // height; using it as the peek height shows the whole sheet when it opens.
            dialogView.measure(0, 0);
            behavior.setPeekHeight(dialogView.getMeasuredHeight());
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            parent.setLayoutParams(params);
            // Back and outside touches do not close it; it closes when refreshSkuParams runs, from
            // the dismiss icon, confirm with flag 0, a completed buy, or showFailureMessage.
            skuSheetState.getDialog().setCancelable(false);
            skuSheetState.getDialog().show();
        } else {
            skuSheetState.getDialog().show();
        }
    }

    /**
     * The code must be a skuMap key. Besides price and stock, the stepper is capped at the new
     * SKU's stock and reset to 1, so a quantity chosen for the previous SKU does not carry over.
     */
    private void bindSkuPrice(TextView tv_product_price, TextView tv_product_money,TextView tv_product_stock, String code) {
        if(RewardPointUtils.parseRewardType(skuSheetState.getSkuMap().get(code).getCurrency_type())==1){//全金额
            tv_product_price.setVisibility(View.GONE);
            tv_product_money.setText(NumberFormats.formatTwoDecimals(skuSheetState.getSkuMap().get(code).getPrice())+ "元");
        }
        else  if(RewardPointUtils.parseRewardType(skuSheetState.getSkuMap().get(code).getCurrency_type())==2){//全积分
            tv_product_price.setVisibility(View.VISIBLE);
            tv_product_price.setText(skuSheetState.getSkuMap().get(code).getPoint() + "");
            tv_product_money.setText("积分");
        }
        else  if(RewardPointUtils.parseRewardType(skuSheetState.getSkuMap().get(code).getCurrency_type())==3){//积分+现金
            tv_product_price.setVisibility(View.VISIBLE);
            tv_product_price.setText(skuSheetState.getSkuMap().get(code).getPoint() + "");
            tv_product_money.setText("积分+"+NumberFormats.formatTwoDecimals(skuSheetState.getSkuMap().get(code).getPrice())+ "元");
        }
        bindStockText(skuSheetState.getSkuMap().get(code).getStock(),tv_product_stock);
        numStepper.setMaxValue((int) skuSheetState.getSkuMap().get(code).getStock());
        numStepper.setValue(1);
    }
    /**
     * @description 根据库存设置显示
     */

    private void bindStockText(long stock,TextView tv_product_stock) {
        // Above 20 only "有货" is shown; 1 to 20 shows the exact count, e.g. stock 7 shows "7" in
        // dark gray; 0 or below shows "缺货" in red-pink.
        if (stock > 20) {
            tv_product_stock.setText("有货");
            tv_product_stock.setTextColor(AppColors.DARK_GRAY);
        } else {
            tv_product_stock.setText(stock > 0 ? "" + stock : "缺货");
            tv_product_stock.setTextColor(stock > 0 ? AppColors.DARK_GRAY : AppColors.RED_PINK);
        }
    }

    /**
     * @description 设置图片头
     */
    private void initBanner(PointProduct pointProduct) {
        // A null product or empty picture list leaves the banner untouched.
        if (pointProduct != null && !TextUtils.isEmpty(pointProduct.getPicture_list())) {
            String[] banners = pointProduct.getPicture_list().split(",");
            pictureUrls.clear();
            for (int i = 0; i < banners.length; i++) {
                pictureUrls.add(banners[i]);
            }
            if (pictureUrls != null && pictureUrls.size() > 0) {
                // Tapping a page opens the full-screen pager at that page's index over the same
                // URL list.
                bv_product_banner.setHolderCreator(new HolderCreator<CornerBannerAdapter>() {
                    @Override
                    public CornerBannerAdapter createViewHolder() {
                        return new CornerBannerAdapter(0);
                    }
                });
                bv_product_banner.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int i) {
                        BigImagePagerActivity.startFromContext(context, pictureUrls, i);
                    }
                });
                bv_product_banner.create(pictureUrls);
            }
        }
    }

    /**
     * @description 设置商品详情数据
     */
    private void bindProductInfo(PointProduct product) {
        // The header price always comes from the first SkuStock entry, so that list must be
        // non-empty; the currency type picks the layout as in the sheet, drawn in #FF5E6E through
        // Html.fromHtml.
        tv_product_name.setText(product.getProduct_name());
        img_product_love.setImageResource(product.getFavorite_flag() == 1 ? R.drawable.shopping_collection : R.drawable.shopping_collection_not);
        if(RewardPointUtils.parseRewardType(product.getCurrency_type())==1){//全金额
            tv_product_price.setText(Html.fromHtml("<font color= #FF5E6E><big><big><b>" + NumberFormats.formatTwoDecimals(product.getSkuStock().get(0).getPrice()) + "</b></big></big></font>" + "<font color= #FF5E6E>元</font>"));
        }
        else  if(RewardPointUtils.parseRewardType(product.getCurrency_type())==2){//全积分
            tv_product_price.setText(Html.fromHtml("<font color= #FF5E6E><big><big><b>" + product.getSkuStock().get(0).getPoint() + "</b></big></big></font>" + "<font color= #FF5E6E>积分</font>"));
        }
        else  if(RewardPointUtils.parseRewardType(product.getCurrency_type())==3){//积分+现金
            tv_product_price.setText(Html.fromHtml("<font color= #FF5E6E><big><big><b>" + product.getSkuStock().get(0).getPoint() + "</b></big></big></font>" + "<font color= #FF5E6E>积分+</font>"+"<font color= #FF5E6E><big><big><b>" + NumberFormats.formatTwoDecimals(product.getSkuStock().get(0).getPrice()) + "</b></big></big></font>" + "<font color= #FF5E6E>元</font>"));
        }
        tv_brand.setText(product.getBrand_name());
        // The notice contains a tel: link; LinkMovementMethod on the next line makes it tappable.
        tv_important.setText(Html.fromHtml("<font><big>重要提醒</big></font>"+"："+"产品如果有质量问题或者咨询，请联系客服或直接拨打售后服务热线：<a href=\"tel:4000000000\">400 000 0000</a>"));
        tv_important.setMovementMethod(LinkMovementMethod.getInstance());
        bindStockText(product.getStock(),tv_product_stock);
        evaluation_level_rb.setClickable(false);
        evaluation_level_rb.setRating(toStarRating(product.getReview()));
        // The count appears in parentheses only when above 0, e.g. 3 gives "购物车(3)".
        tv_cart_num.setText("购物车" + (product.getCart_num() > 0 ? ("(" + product.getCart_num() + ")") : ""));

        //兑换区域、兑换时间的隐藏显示
        if (product.getRegion() != null && product.getRegion().size() > 0) {
            // Addresses are joined with "、" and the trailing separator cut: regions A and B give
            // "A、B". The state text reads only the first region's sale_region_flag, where 1 shows
            // that it cannot be exchanged.
            rl_exchange_region.setVisibility(View.VISIBLE);
            String city = "";
            for (ExchangeRegion region : product.getRegion()) {
                city = city + region.getAddress() + "、";
            }
            tv_exchange_region.setText(city.substring(0, city.length() - 1));
            tv_exchange_state.setText(product.getRegion().get(0).getSale_region_flag()==1?"不可以兑换哦":"可以兑换哦");
        } else
            rl_exchange_region.setVisibility(View.GONE);

        // The period row appears only when both start and end are positive; buyNow checks the same
        // two values against the clock.
        if (product.getEnd_sale_datetime() > 0 && product.getStart_sale_datetime() > 0) {
            rl_exchange_time.setVisibility(View.VISIBLE);
            tv_exchange_time.setText(AppTimeInfo.format(AppTimeInfo.DATE_PATTERN, product.getStart_sale_datetime()) + "~" + AppTimeInfo.format(AppTimeInfo.DATE_PATTERN, product.getEnd_sale_datetime()));
        } else
            rl_exchange_time.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(product.getDescription())) {
            tv_empty_data.setVisibility(View.GONE);
            webview_data.setVisibility(View.VISIBLE);
            webview_data.loadDataWithBaseURL(null, HtmlUtils.toHtml(product.getDescription()), "text/html", "utf-8", null);
            webview_data.getSettings().setJavaScriptEnabled(true);
        }else {
            tv_empty_data.setVisibility(View.VISIBLE);
            webview_data.setVisibility(View.GONE);
        }
    }

    private void onDismissClick(View dialogView,View view) {
        // Rapid repeats are ignored, keyed by the sheet view's id; otherwise the current selection
        // is written to the spec row and the sheet closes.
        if (ClickThrottle.isRapidCall(dialogView.getId())) return;
        refreshSkuParams();
    }

    /**
     * Writes the listener's new value back into numStepper.
     */
    private void onStepperValueChanged(View stepper, int newValue) {
        //右边的+-按钮时间现实
        numStepper.setValue(newValue);
    }

    /**
     * Shares its throttle key with the dismiss icon, since both use the sheet view's id.
     */
    private void handleSkuConfirm(View dialogView,int flag, View view) {
        if (ClickThrottle.isRapidCall(dialogView.getId())) return;
        if(flag==1){
            addToCart();
        }else if(flag==2){
            buyNow();
        }else{
            refreshSkuParams();
        }

    }

    /**
     * Checks only that at least as many members are selected as there are spec groups. The first
     * selected member's id is sent as sku_id and the stepper value as quantity; that value is kept
     * in buyCount for showFailureMessage.
     */
    private void addToCart() {
        List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedMembers = skuSheetState.getSelectedMembers();
        if (selectedMembers.size() < pointProduct.getSkuPropertyUnit().size()) {
            showToast("请选择正确的规格参数");
            return;
        }
        buyCount = numStepper.getValue();
        String mid = "";
        mid = selectedMembers.get(0).getAttributeMemberId() + "";
        FormBodys bodys = new FormBodys.Builder()
                .add("product_id", pointProduct.getProduct_id() + "")
                .add("sku_id", mid)
                .add("quantity", numStepper.getValue() + "")
                .build();
        presenter.addToCart(bodys);
        showLoadingDialog();
    }

    /**
     * Selected names are joined with no separator, e.g. "Red" and "L" give "RedL", and shown in
     * #ff644f; the dialog must already exist because it is dismissed here.
     */
    private void refreshSkuParams() {
        List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedMembers = skuSheetState.getSelectedMembers();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < selectedMembers.size(); i++) {
            sb.append(selectedMembers.get(i).getName() + "");
        }
        tv_sku_params.setText(Html.fromHtml("<font color =#ff644f>" + sb.toString() + "</font>"));
        skuSheetState.getDialog().dismiss();

    }

    /**
     * The sale window is checked only when both times are positive, against the current time
     * divided by 1000, so they are epoch seconds: a start of 1,000,000 still blocks the purchase
     * while the clock reads 999,999.
     */
    private void buyNow() {
        if (skuSheetState.getSelectedMembers().size() < pointProduct.getSkuPropertyUnit().size()) {
            showToast("请选择正确的规格参数");
            return;
        }
        if (pointProduct.getStart_sale_datetime() > 0 && pointProduct.getEnd_sale_datetime() > 0) {
            if ((pointProduct.getStart_sale_datetime()) > (System.currentTimeMillis() / 1000)) {
                showToast("亲，您购买的商品销售时间还未开始哦~");
                return;
            }
            if ((pointProduct.getEnd_sale_datetime()) < (System.currentTimeMillis() / 1000)) {
                showToast("亲，您购买的商品销售时间已过了哦~");
                return;
            }
        }
        buyCount = numStepper.getValue();
        // Builds three colon-joined strings: selected member ids, selected member names, and every
        // group's name, each with its trailing colon cut off.
        StringBuffer skuIdSb = new StringBuffer();
        StringBuffer specValueSb = new StringBuffer();
        StringBuffer specNameSb = new StringBuffer();
        for (ProductModel.AttributesEntity.AttributeMembersEntity item : skuSheetState.getSelectedMembers()) {
            skuIdSb.append(item.getAttributeMemberId() + ":");
            specValueSb.append(item.getName() + ":");
        }
        for (int i = 0; i < productModel.getAttributes().size(); i++) {
            ProductModel.AttributesEntity item = productModel.getAttributes().get(i);
            specNameSb.append(item.getName() + ":");
        }

        // The new PointProduct carries only what the confirmation screen receives: name, first
        // picture, ids, quantity, spec text, and the chosen SKU's price, points and currency type.
        PointProduct product = new PointProduct();
        product.setProduct_name(pointProduct.getProduct_name());
        product.setTitle_img(!TextUtils.isEmpty(pointProduct.getPicture_list()) ? pointProduct.getPicture_list().split(",")[0] : "");
        product.setProduct_id(pointProduct.getProduct_id());
        // This id string is parsed with Long.parseLong, which accepts only a plain number, and is
        // also the skuMap key for price, points and currency.
        String sku_id = skuIdSb.toString().substring(0, skuIdSb.length()-1);
        product.setSku_id(Long.parseLong(sku_id));

        product.setQuantity(buyCount);
        product.setSpec_name(specNameSb.toString().substring(0, specNameSb.length() - 1));
        product.setSpec_value(specValueSb.toString().substring(0, specValueSb.length() - 1));
        product.setPrice(skuSheetState.getSkuMap().get(sku_id).getPrice());
        product.setPoint(skuSheetState.getSkuMap().get(sku_id).getPoint());
        product.setCurrency_type(skuSheetState.getSkuMap().get(sku_id).getCurrency_type());
        goToAffirmPayment(product);
    }

    //去确认订单页面
    private void goToAffirmPayment(PointProduct product) {
        // Stops when the user's points are below point times quantity, e.g. 200 points each for 3
        // items needs 600.
        if (Dapplication.getPersonalInfo().getPoints() < product.getPoint()*product.getQuantity()){
            showToast("积分不足，无法兑换");
            return;
        }
        List<PointProduct> products = new ArrayList();
        products.add(product);
        Bundle bundle = new Bundle();
        // The single product goes in an ArrayList under PRODUCTINFOS with PRODUCTTYPE 1; the cast
        // holds because products is created as an ArrayList.
        bundle.putParcelableArrayList("PRODUCTINFOS", (ArrayList<? extends Parcelable>) products);
        bundle.putInt("PRODUCTTYPE", 1);
        openActivity(AffirmPaymentActivity.class, bundle);
        refreshSkuParams();
    }

    /**
     * @description 评分分值转换
     */
    private float toStarRating(float lovel) {
        // Rounds up to the next half star: 3.2 becomes 3.5, 3.5 stays 3.5, 0 stays 0. Values above
        // 4.5 give 5.0, as does any value matching no range, such as a negative one.
        float starRating = 0f;
        if (lovel == 0.0f)
            starRating = 0.0f;
        else if (lovel > 0.0f && lovel <= 0.5)
            starRating = 0.5f;
        else if (lovel > 0.5 && lovel <= 1.0f)
            starRating = 1.0f;
        else if (lovel > 1.0f && lovel <= 1.5)
            starRating = 1.5f;
        else if (lovel > 1.5 && lovel <= 2.0f)
            starRating = 2.0f;
        else if (lovel > 2.0f && lovel <= 2.5)
            starRating = 2.5f;
        else if (lovel > 2.5 && lovel <= 3.0f)
            starRating = 3.0f;
        else if (lovel > 3.0f && lovel <= 3.5)
            starRating = 3.5f;
        else if (lovel > 3.5 && lovel <= 4.0f)
            starRating = 4.0f;
        else if (lovel > 4.0f && lovel <= 4.5)
            starRating = 4.5f;
        else
            starRating = 5.0f;
        return starRating;
    }

    private void onProductDetailEvent(ProductDetailEvent productDetailEvent) throws Exception {
        // Repeats the detail request with the current productId; the throws clause matches
        // RxJava's Consumer.
        requestProductDetail();
    }

    @Override
    public void showFailureMessage(String message) {
        // Used here as the add-to-cart result: toast, close the sheet with the chosen specs, and
        // add buyCount to the cart count, e.g. 2 in the cart plus 3 gives "购物车(5)".
        dismissLoadingDialog();
        showToast("加入购物车成功");
        refreshSkuParams();
        long currentCount = pointProduct.getCart_num() + buyCount;
        pointProduct.setCart_num(currentCount);
        tv_cart_num.setText("购物车(" + pointProduct.getCart_num() + ")");
    }

    @Override
    public void showResultMessage(String message) {
        dismissLoadingDialog();
        // The toast reads the flag before it is toggled, so it must come first; the icon then
        // follows the new flag and a sticky ProductLoveBus is posted.
        showToast(pointProduct.getFavorite_flag() == 1 ? "取消成功" : "收藏成功");
        pointProduct.setFavorite_flag(pointProduct.getFavorite_flag() == 1 ? 0 : 1);
        img_product_love.setImageResource(pointProduct.getFavorite_flag() == 1 ? R.drawable.shopping_collection : R.drawable.shopping_collection_not);
        RxBus.getInstance().postSticky(new ProductLoveBus());
    }

    @Override
    public void showMessage(String msg, String otherInfo) {
        // otherInfo must be non-null because equals is called on it. A failed detail load shows
        // the error page and hides the bottom bar; other failures only close the loading dialog
        // and toast.
        if (otherInfo.equals("onGetProductInfo")) {
            showErrorPage(msg);
            ll_good_detail_bottom.setVisibility(View.GONE);
            showToast(msg);
        } else {
            dismissLoadingDialog();
            showToast(msg);
        }
    }

    @Override
    protected void onRetry() {
        // Shows the bottom bar that showMessage hid and repeats the detail request.
        super.onRetry();
        ll_good_detail_bottom.setVisibility(View.VISIBLE);
        requestProductDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_points_product_details;
    }

    @Override
    public PointsProductPresenter createPresenter() {
        return new PointsProductPresenter(this);
    }

    @OnClick({R.id.img_product_details_back, R.id.rl_goods_cart, R.id.img_product_love, R.id.tv_good_detail_buy,
            R.id.tv_good_detail_shop_cart, R.id.img_product_details_my, R.id.rl_exchange_state,R.id.rl_sku_show,R.id.ll_customer_service})
    public void onClick(View view) {
        // One throttle check covers all bound views, keyed by view id.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_product_details_back:
                finish();
                break;
            case R.id.img_product_details_my:
                openActivity(PointsMallInfoActivity.class);
                break;
            case R.id.rl_goods_cart:
                openActivity(ProductCartActivity.class);
                break;
            case R.id.img_product_love:
                //是否收藏
                showLoadingDialog();
                // Sends the opposite of the current favorite flag; showResultMessage toggles the
                // local flag.
                FormBodys bodys = new FormBodys.Builder()
                        .add("product_id", pointProduct.getProduct_id() + "")
                        .add("favorite", pointProduct.getFavorite_flag() == 1 ? "0" : "1")
                        .build();
                presenter.loveProduct(bodys);
                break;
            case R.id.tv_good_detail_buy:
                //立即购买
                if(skuDialogShown)buyNow();
                else showSkuDialog(2);

                break;
            case R.id.tv_good_detail_shop_cart:
                //加入购物车
                if(skuDialogShown)addToCart();
                else showSkuDialog(1);

                break;
            case R.id.rl_exchange_state:
                if (pointProduct != null && pointProduct.getRegion() != null&&pointProduct.getRegion().size()>0) {
                    new ExchangeRegionDialog.ExchangeRegionDialogBuilder(this)
                            .setCancelable(false)
                            .setRegions(pointProduct.getRegion())
                            .build().show();
                }
                break;
            case R.id.rl_sku_show:
                // Passes flag 0, though a sheet already built keeps the flag it was first built
                // with.
                showSkuDialog(0);
                break;
            case R.id.ll_customer_service:
                openActivity(CustomerServiceActivity.class);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview_data != null) {
            webview_data.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webview_data != null) {
            // The WebView and banner autoplay pause here and restart in onResume.
            webview_data.onPause();
        }
        if (bv_product_banner != null) {
            bv_product_banner.stopLoop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webview_data != null) {
            webview_data.onResume();
        }
        if (bv_product_banner != null) {
            bv_product_banner.startLoop();
        }
    }


    @Override
    public void showPointProduct(PointProduct pointProduct) {
        // Null shows the empty state. Otherwise pointProduct is stored before buildSkuData and
        // bindProductInfo, which read it; buildSkuData also discards any existing sheet.
        if (pointProduct == null) {
            showEmpty();
        } else {
            showContent();
            this.pointProduct = pointProduct;
            initBanner(pointProduct);
            buildSkuData(pointProduct);
            bindProductInfo(pointProduct);
        }
    }

    private void buildSkuData(PointProduct pointProduct) {
        /**
         * 构建规格数据格式
         */
        skuSheetState = new SkuSheetState();
        productModel = new ProductModel();
        for (int i = 0; i < pointProduct.getSkuStock().size(); i++) {
            SkuStock productStock = pointProduct.getSkuStock().get(i);

            // Each SkuStock becomes a BaseSkuModel keyed by its skuCode, holding price, points,
            // quantity as stock and currency type.
            productModel.getProductStocks().put(productStock.getSkuCode(), new BaseSkuModel(productStock.getPrice(),productStock.getPoint(), productStock.getQuantity(),productStock.getCurrency_type()));
        }


        // Each property unit becomes a spec group named by spec_name; its members get the 1-based
        // group number i + 1, the value's code and its display text, in server order.
        for (int i = 0; i < pointProduct.getSkuPropertyUnit().size(); i++) {
            ProductModel.AttributesEntity attrModel = new ProductModel.AttributesEntity();

            attrModel.setName(pointProduct.getSkuPropertyUnit().get(i).getSpec_name());
            for (int j = 0; j < pointProduct.getSkuPropertyUnit().get(i).getSkuPropertyValueUnit().size(); j++) {
                SkuPropertyValueUnit valueUnit = pointProduct.getSkuPropertyUnit().get(i).getSkuPropertyValueUnit().get(j);
                attrModel.getAttributeMembers().add(j, new ProductModel.AttributesEntity.AttributeMembersEntity(i + 1, valueUnit.getCode(), valueUnit.getSpec_value()));
            }
            productModel.getAttributes().add(i, attrModel);
        }
    }

    @Override
    public void showErrorView(String msg) {
    }

}
