/*
 * Shows point-mall products matching a keyword in a paged grid, with pull-to-refresh and
 * load-more. initViews reads the keyword, builds the adapter over productTypeList, sets up the
 * refresh layout and loading state, and requests page 1. initData sends the keyword and mPage to
 * presenter.searchProducts, which answers through showPointProducts or showErrorView. mPage is
 * shared by the refresh listener, initData and showPointProducts: page 1 replaces the list and
 * later pages append to it. A page size of 10 appears both in the request and in the end-of-data
 * check.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.framlib.util.NumberFormats;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PointProductView4;
import com.norvoria.motherandbaby.presenter.ProductSearchListPresenter;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.util.RewardPointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSearchListActivity extends BaseActivity<ProductSearchListPresenter> implements PointProductView4 {

    @BindView(R.id.ntb_product_list)
    NormalTitleBar ntb_product_list;
    @BindView(R.id.gv_product_list)
    GridView gv_product_list;
    @BindView(R.id.bty_product_item_refresh)
    SmartRefreshLayout bty_product_item_refresh;

    private LvCommonAdapter<PointProduct> productAdapter;
    /**
     * This is the same list the adapter displays, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<PointProduct> productTypeList = new ArrayList<>();

    //关键词
    private String keyword;
    /**
     * 默认加载第一页数据
     */
    private int mPage = 1;//默认加载第一页

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_search_list;
    }

    @Override
    public void initViews() {
        ntb_product_list.setNtbWhiteBg(true);
        ntb_product_list.setTitleText("商品搜索结果");
        ntb_product_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // The keyword falls back to an empty string when the "POINT_KEYWORDS" extra is absent.
        keyword = getIntent().getExtras().getString("POINT_KEYWORDS", "");
        productAdapter = new LvCommonAdapter<PointProduct>(context, productTypeList, R.layout.item_product_list_info) {
            @Override
            protected void convert(LvViewHolder holder, PointProduct bean, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.img_product_list_pic);
                ImageLoader.loadImageWithTransform(ProductSearchListActivity.this.context, imageView, bean.getTitle_img(), 20);
                holder.setText(R.id.tv_product_list_cart, String.valueOf(bean.getProduct_name()));
                // Rows are laid out by reward type. Type 1 hides the point view and shows the
                // price plus "元". Type 2 shows the point count with "积分". Type 3 shows both; for
                // example, 500 points gives "500" in the price view and "积分+" followed by the
                // price and "元" in the money view.
                if (RewardPointUtils.parseRewardType(bean.getCurrency_type()) == 1) {
                    holder.setVisible(R.id.tv_product_list_price, false);
                    holder.setText(R.id.tv_product_list_money, NumberFormats.formatTwoDecimals(bean.getPrice()) + "元");
                } else if (RewardPointUtils.parseRewardType(bean.getCurrency_type()) == 2) {
                    holder.setVisible(R.id.tv_product_list_price, true);
                    holder.setText(R.id.tv_product_list_price, "" + bean.getPoint());
                    holder.setText(R.id.tv_product_list_money, "积分");
                } else if (RewardPointUtils.parseRewardType(bean.getCurrency_type()) == 3) {
                    holder.setVisible(R.id.tv_product_list_price, true);
                    holder.setText(R.id.tv_product_list_money, "积分+" + NumberFormats.formatTwoDecimals(bean.getPrice()) + "元");
                    holder.setText(R.id.tv_product_list_price, "" + bean.getPoint());
                }

                // The listener is set again on every bind, so a recycled row opens the product it
                // currently shows.
                holder.getConvertView().setOnClickListener(v ->
                        openProductDetail(bean, v)
                );
            }

            /**
             * 打开积分商品详情页面
             */
            private void openProductDetail(PointProduct bean, View v) {
                // Returns early when ClickThrottle reports a rapid repeat call for this view id.
                if (ClickThrottle.isRapidCall(v.getId())) return;
                Bundle bundle = new Bundle();
                bundle.putLong("PRODUCT_ID", bean.getProduct_id());
                openActivity(PointsProductDetailsActivity.class, bundle);
            }
        };
        gv_product_list.setAdapter(productAdapter);
        // showLoading comes before the first request, so the page shows loading until
        // showPointProducts or showErrorView replaces it.
        initRefresh();//刷新
        setLoadSir(bty_product_item_refresh);
        showLoading();
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // category_id is sent as an integer, while per_page and page are sent as strings.
        map.put("category_id", 0);
        map.put("keyword", keyword);//关键词
        // Must match the 10 in showPointProducts, which treats a shorter page as the last one.
        map.put("per_page", String.valueOf(10));
        map.put("page", String.valueOf(mPage));
        presenter.searchProducts(map);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retry requests the current mPage again without resetting it.
        initData();
    }

    @Override
    public ProductSearchListPresenter createPresenter() {
        return new ProductSearchListPresenter(this);
    }

    private void initRefresh() {
        setRefreshLayout(bty_product_item_refresh);
        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(this);
        bty_product_item_refresh.setRefreshHeader(refreshHeaderView.getHeaderStyleUserF7());
        bty_product_item_refresh.setOnMultiListener(new SimpleMultiListener() {
            //下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                mPage = 1;
                initData();
            }

            //加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the response is appended as the next
                // page.
                mPage++;
                initData();
            }
        });
    }

    @Override
    public void showErrorView(String info) {
        showErrorPage(info);
    }

    @Override
    public void showMessage(String title, String msgContent) {

    }

    /**
     * 显示获取到的积分商品数据
     */
    @Override
    public void showPointProducts(List<PointProduct> responseDate) {
        // Page 1 clears the list and ends the refresh animation; any other page ends the load-more
        // animation instead.
        if (mPage == 1) {
            productTypeList.clear();
            bty_product_item_refresh.finishRefresh();
        } else {
            bty_product_item_refresh.finishLoadMore();
        }
        productTypeList.addAll(responseDate);
        productAdapter.notifyDataSetChanged();

        // Fewer than 10 items means the last page, so 7 results turn load-more off. Exactly 10
        // leave it on, and the next load can then return 0 items.
        if (responseDate.size() < 10) {
            bty_product_item_refresh.setEnableLoadMore(false);
        } else {
            bty_product_item_refresh.setEnableLoadMore(true);
        }

        // The check uses the whole accumulated list, so an empty later page keeps the existing
        // content on screen.
        if (productTypeList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }
}
