/*
 * Lists exchangeable points-mall products in a grid, ten per page, with a drop-down menu for sort
 * order, price order and category or point-type filters. initViews sets up the adapter and refresh
 * layout, then requests categories first; only when showProductCategories delivers them does
 * setupFilterMenu build the menu and issue the first product request. Every request reads the
 * shared filter fields and the page counter. Refresh and every filter change reset page to 1,
 * load-more increments it, and showPointProducts uses page to decide whether to replace or append
 * rows. Tapping an item opens its detail screen by product id, and two shortcut icons open the
 * cart and collection screens.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.NumberFormats;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PointProductView3;
import com.norvoria.motherandbaby.entity.integral.CategoryProduct;
import com.norvoria.motherandbaby.entity.integral.FilterCondition;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.module.integral.filter.DropDownMenu;
import com.norvoria.motherandbaby.module.integral.filter.listener.FilterListener;
import com.norvoria.motherandbaby.module.integral.filter.pager.FilterPagerAdapter;
import com.norvoria.motherandbaby.presenter.ProductListPresenter;
import com.norvoria.motherandbaby.util.RewardPointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 积分商品列表
 */
public class ProductListActivity extends BaseActivity<ProductListPresenter> implements PointProductView3, FilterListener {

    @BindView(R.id.ntb_product_list)
    NormalTitleBar ntb_product_list;
    @BindView(R.id.bty_point_refresh)
    SmartRefreshLayout bty_point_refresh;
    @BindView(R.id.gv_product_list)
    GridView gv_product_list;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    private LvCommonAdapter<PointProduct> adapter;
    /**
     * This is the list handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<PointProduct> products = new ArrayList<>();
    private FilterPagerAdapter filterMenuAdapter = null;
    private List<CategoryProduct> categories = new ArrayList<>();
    //搜索/筛选条件
    private long categoryId = 0;
    private String orderField = "";//排序字段 quantity / review
    private String priceOrder = ""; //asc：升序 desc：降序
    /**
     * onFilterConfirmed maps filter ids 6 to 10 onto point types 1 to 5.
     */
    private int pointType = 0;//0 为不限
    /**
     * A 1-based page number sent as "page"; the value 1 also tells showPointProducts to clear the
     * old rows.
     */
    private int page = 1;

    @Override
    public ProductListPresenter createPresenter() {
        return new ProductListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_list;
    }

    private void requestCategories() {
        Map<String, Object> params = new HashMap<>();
        presenter.loadMenuCategories(params);
    }

    private void setupFilterMenu(List<CategoryProduct> c) {
        // There are three tabs, and positions 0 and 1 are the sort and price-order tabs handled in
        // onFilterSelected; the third carries the category and point-type filter confirmed in
        // onFilterConfirmed.
        String headers[] = {"不限", "不限", "筛选"};
        filterMenuAdapter = new FilterPagerAdapter(this, headers, this);
        // Categories are appended to the field list before it is given to the adapter, and the
        // first product load starts only after the menu exists.
        categories.addAll(c);
        filterMenuAdapter.setProducts(categories);
        dropDownMenu.setMenuAdapter(filterMenuAdapter);
        showLoading();
        requestProducts(categoryId, orderField, priceOrder, pointType);
    }

    private void initRefresh() {
        setRefreshLayout(bty_point_refresh);
        //设置头部刷新视图
        bty_point_refresh.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        //设置刷新监听
        bty_point_refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 with whatever filters are currently set.
                page = 1;
                requestProducts(categoryId, orderField, priceOrder, pointType);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the reply arrives with page above 1
                // and showPointProducts appends it and ends the load-more animation.
                page++;
                requestProducts(categoryId, orderField, priceOrder, pointType);
            }
        });
    }

    @Override
    public void initViews() {
        ntb_product_list.setNtbWhiteBg(true);
        ntb_product_list.setTitleText("我可兑换");
        ntb_product_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        adapter = new LvCommonAdapter<PointProduct>(context, products, R.layout.item_product_list_info) {
            @Override
            protected void convert(LvViewHolder holder, PointProduct product, int position) {
                ImageView img_product_list_pic = (ImageView) holder.getView(R.id.img_product_list_pic);
                ImageLoader.loadImageWithTransform(ProductListActivity.this.context, img_product_list_pic, product.getTitle_img(), 20);
                holder.setText(R.id.tv_product_list_cart, String.valueOf(product.getProduct_name()));
                // The currency mapping matches the evaluate screen. Type 1 hides the points view
                // and shows "X元". Type 2 shows the points number next to the label "积分". Type 3
                // shows the points number next to "积分+X元". For example, type 3 with point 300 and
                // price 12 gives "300" next to "积分+" plus the formatted 12 plus "元".
                if (RewardPointUtils.parseRewardType(product.getCurrency_type()) == 1) {
                    holder.setVisible(R.id.tv_product_list_price, false);
                    holder.setText(R.id.tv_product_list_money, NumberFormats.formatTwoDecimals(product.getPrice()) + "元");
                } else if (RewardPointUtils.parseRewardType(product.getCurrency_type()) == 2) {
                    holder.setVisible(R.id.tv_product_list_price, true);
                    holder.setText(R.id.tv_product_list_price, "" + product.getPoint());
                    holder.setText(R.id.tv_product_list_money, "积分");
                } else if (RewardPointUtils.parseRewardType(product.getCurrency_type()) == 3) {
                    holder.setVisible(R.id.tv_product_list_price, true);
                    holder.setText(R.id.tv_product_list_money, "积分+" + NumberFormats.formatTwoDecimals(product.getPrice()) + "元");
                    holder.setText(R.id.tv_product_list_price, "" + product.getPoint());
                }
                // The listener is reset on every bind because grid rows are recycled, so the
                // lambda must capture the product currently shown in this row.
                holder.getConvertView().setOnClickListener(v -> openProductDetail(product, v));
            }
        };
        gv_product_list.setAdapter(adapter);
        initRefresh();
        //初始化多布局
        setLoadSir(bty_point_refresh);
        // Sets the page state managed through setLoadSir. The product request is issued later,
        // from setupFilterMenu.
        showLoading();
        requestCategories();
    }

    private void openProductDetail(PointProduct product, View v) {
        if (ClickThrottle.isRapidCall(v.getId())) return;
        Bundle bundle = new Bundle();
        bundle.putLong("PRODUCT_ID", product.getProduct_id());
        openActivity(PointsProductDetailsActivity.class, bundle);
    }

    @Override
    public void showPointProducts(List<PointProduct> list) {
        dismissLoadingDialog();
        // Page 1 means the reply to a first load, a refresh or a filter change, so the old rows
        // are dropped and the refresh animation ends. Any other page appends and ends load-more.
        if (page == 1) {
            products.clear();
            bty_point_refresh.finishRefresh();
        } else {
            bty_point_refresh.finishLoadMore();
        }
        products.addAll(list);
        adapter.notifyDataSetChanged();
        // The 10 matches per_page in requestProducts; a shorter reply passes false to setEnableLoadMore.
        if (list.size() < 10) {
            bty_point_refresh.setEnableLoadMore(false);
        } else {
            bty_point_refresh.setEnableLoadMore(true);
        }
        // The empty state depends on the accumulated list, so an empty later page still shows the
        // earlier rows.
        if (products.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showProductCategories(List<CategoryProduct> c) {
        setupFilterMenu(c);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retry reuses the current filters and the current page value.
        requestProducts(categoryId, orderField, priceOrder, pointType);
    }

    /**
     * Only the four filter values and page vary. The keyword is always empty in this request, type
     * is always 2 and per_page is fixed at 10.
     */
    private void requestProducts(long category, String order, String orderPrice, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("category_id", category);
        params.put("keyword", "");
        params.put("type", 2);
        params.put("order", order);
        params.put("order_price", orderPrice);
        params.put("point_type", type);
        params.put("per_page", 10);
        params.put("page", page);
        presenter.loadProducts(params);
    }

    @Override
    public void showProductError(String msg) {
        // Only a toast is shown; the list, page and filters are left as they were.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showErrorView(String msg) {
        dismissLoadingDialog();
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String tag, String msg) {

    }

    @OnClick({R.id.img_shopping_cart_shortcut, R.id.img_collection_shortcut})
    public void onClick(View v) {
        // Taps are throttled per view id before the switch chooses the target screen.
        if (ClickThrottle.isRapidCall(v.getId())) return;
        switch (v.getId()) {
            case R.id.img_shopping_cart_shortcut:
                openActivity(ProductCartActivity.class);
                break;
            case R.id.img_collection_shortcut:
                openActivity(ProductCollectionActivity.class);
                break;
        }
    }

    @Override
    public void onFilterConfirmed(int position, CategoryProduct category, FilterCondition filter) {
        // Sets the category and maps the filter id to a point type: 6→1, 7→2, 8→3, 9→4, 10→5, and
        // any other id → 0 (no limit). For example, id 8 gives pointType 3. The sort and
        // price-order fields are left unchanged.
        categoryId = category.getId();
        if (filter.getId() == 6) {
            pointType = 1;
        } else if (filter.getId() == 7) {
            pointType = 2;
        } else if (filter.getId() == 8) {
            pointType = 3;
        } else if (filter.getId() == 9) {
            pointType = 4;
        } else if (filter.getId() == 10) {
            pointType = 5;
        } else {
            pointType = 0;
        }
        page = 1;
        dropDownMenu.close();
        showLoadingDialog();
        requestProducts(categoryId, orderField, priceOrder, pointType);
    }

    @Override
    public void onFilterSelected(int position, FilterCondition filter) {
        // The tab shows the chosen title. Position 0 sets the sort field (id 1 gives quantity, 2
        // gives review, 0 gives none), and position 1 sets the price order (3 gives asc, 4 gives
        // desc, 5 gives none). Any other id, or any other position, leaves the fields as they
        // were, but the list still reloads.
        dropDownMenu.setTabText(position, filter.getTitle());
        if (position == 0) {
            if (filter.getId() == 1) {
                orderField = "quantity";
            } else if (filter.getId() == 2) {
                orderField = "review";
            } else if (filter.getId() == 0) {
                orderField = "";
            }
        } else if (position == 1) {
            if (filter.getId() == 3) {
                priceOrder = "asc";
            } else if (filter.getId() == 4) {
                priceOrder = "desc";
            } else if (filter.getId() == 5) {
                priceOrder = "";
            }
        }
        // Resetting to page 1 makes showPointProducts replace the list instead of appending the
        // new ordering to old rows.
        page = 1;
        dropDownMenu.close();
        showLoadingDialog();
        requestProducts(categoryId, orderField, priceOrder, pointType);
    }
}
