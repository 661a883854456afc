/*
 * Shows the points-mall products of one category in a GridView, requesting ten per page from
 * ProductCategoryPresenter. newInstance stores the category id, and initViews reads it back, sets
 * up refresh and the adapter, and loads page 1. Refresh resets page and load-more advances it;
 * showPointProducts then replaces or extends the shared product list and decides whether more
 * pages can be loaded. Tapping a product opens its detail screen.
 */
package com.norvoria.motherandbaby.module.integral.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.framlib.util.NumberFormats;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PointProductView2;
import com.norvoria.motherandbaby.presenter.ProductCategoryPresenter;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.module.integral.activity.PointsProductDetailsActivity;
import com.norvoria.motherandbaby.util.RewardPointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCategoryFragment extends BaseFragment<ProductCategoryPresenter> implements PointProductView2 {
    @BindView(R.id.rv_product_item_list)
    GridView rv_product_item_list;
    @BindView(R.id.bty_product_item_refresh)
    SmartRefreshLayout bty_product_item_refresh;
    /**
     * The instance most recently made by newInstance; onDestroy sets it back to null.
     */
    private static ProductCategoryFragment instance;
    /**
     * The category to list, sent as category_id; it is 0 when the argument is absent.
     */
    private long categoryId;

    /**
     * The backing list shared with adapter; it is only changed in place, so notifyDataSetChanged
     * is enough to show changes.
     */
    private List<PointProduct> products=new ArrayList<>();
    private LvCommonAdapter<PointProduct> adapter;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_category;
    }

    @Override
    public ProductCategoryPresenter createPresenter() {
        return new ProductCategoryPresenter(this);
    }

    public static ProductCategoryFragment newInstance(long categoryId){
        instance=new ProductCategoryFragment();
        Bundle args = new Bundle();
        // The category id is stored under the key "PRODUCT_ID", and initViews must read it back
        // under that same key.
        args.putLong("PRODUCT_ID", categoryId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void initViews() {
        // getArguments must be non-null here, which newInstance guarantees.
        categoryId=getArguments().getLong("PRODUCT_ID", 0);
        initRefresh();
        // Both the refresh listener and the adapter are set up before the first load, because
        // showPointProducts uses both.
        initAdapter();
        setLoadSir(bty_product_item_refresh);
        showLoading();
        loadProducts();
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retries with the current page, so a failed load-more asks for the same page again.
        loadProducts();
    }

    private void initRefresh(){
        setRefreshLayout(bty_product_item_refresh);
        bty_product_item_refresh.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserF7());
        bty_product_item_refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // onLoadMore advances the page and onRefresh restarts at 1. showPointProducts checks page == 1 to
                // replace the list rather than append to it.
                page++;
                loadProducts();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                loadProducts();
            }
        });
    }

    private void initAdapter(){
        adapter=new LvCommonAdapter<PointProduct>(activity,products,R.layout.item_cat_product_list) {
            @Override
            protected void convert(LvViewHolder holder, PointProduct item, int position) {
                ImageView img_cat_product_pic =holder.getView(R.id.img_cat_product_pic);
                ImageLoader.loadImageWithTransform(activity, img_cat_product_pic, item.getTitle_img(),20);
                holder.setText(R.id.tv_cat_product_cart,String.valueOf(item.getProduct_name()));

                // Reward type 1 shows the price only, 2 the points only and 3 both. For example,
                // type 3 shows the points number next to "积分+<price>元". Other types leave the
                // price views as the recycled view had them.
                if (RewardPointUtils.parseRewardType(item.getCurrency_type()) == 1) {
                    //只显示钱
                    holder.setVisible(R.id.tv_product_cat_price, false);
                    holder.setText(R.id.tv_points_cat_money, NumberFormats.formatTwoDecimals(item.getPrice())+"元");
                } else if (RewardPointUtils.parseRewardType(item.getCurrency_type()) == 2) {
                    //只显示积分
                    holder.setVisible(R.id.tv_product_cat_price, true);
                    holder.setText(R.id.tv_product_cat_price, "" +item.getPoint());
                    holder.setText(R.id.tv_points_cat_money, "积分");
                }else if (RewardPointUtils.parseRewardType(item.getCurrency_type()) == 3) {
                    //积分+钱
                    holder.setVisible(R.id.tv_product_cat_price, true);
                    holder.setText(R.id.tv_points_cat_money,"积分"+"+"+NumberFormats.formatTwoDecimals(item.getPrice())+"元");
                    holder.setText(R.id.tv_product_cat_price, "" +item.getPoint());
                }

                // A new listener is set on every bind so that it opens the product currently shown
                // by this recycled view.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putLong("PRODUCT_ID", item.getProduct_id());
                        openActivity(PointsProductDetailsActivity.class,bundle);
                    }
                });
            }
        };
        rv_product_item_list.setAdapter(adapter);
    }

    private void loadProducts(){
        Map<String,Object> params=new HashMap<>();
        params.put("category_id",categoryId);
        // per_page 10 must match the "< 10" test in showPointProducts.
        params.put("per_page",10);
        params.put("page",page);
        presenter.loadProductList(params);
    }

    @Override
    public void showPointProducts(List<PointProduct> products) {
        // Page 1 replaces the list and ends the refresh animation; later pages append and end the
        // load-more animation.
        if (page==1){
            this.products.clear();
            bty_product_item_refresh.finishRefresh();
        }else {
            bty_product_item_refresh.finishLoadMore();
        }
        this.products.addAll(products);
        adapter.notifyDataSetChanged();
        // A batch of fewer than 10 products turns load-more off. A full batch of 10 keeps it on,
        // even when the next page turns out to be empty.
        if (products.size()<10){
            bty_product_item_refresh.setEnableLoadMore(false);
        }else {
            bty_product_item_refresh.setEnableLoadMore(true);
        }
        // The empty page appears only when the whole list is empty, not when a later page returns
        // nothing.
        if (this.products.size()==0){
            showEmpty();
        }else {
            showContent();
        }
    }

    /**
     * Presenter messages produce no toast or dialog on this screen.
     */
    @Override
    public void showMessage(String msg, String msgType) {

    }
}
