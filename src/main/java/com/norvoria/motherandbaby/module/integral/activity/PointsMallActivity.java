/*
 * Shows a points mall screen with two grids: a short hot list (three items requested) and a paged
 * recommended list inside a pull-to-refresh layout. initViews builds one adapter per grid over the
 * hotProducts and recommendProducts lists, wires refresh and load-more, and starts both loads
 * through the presenter. showRecommendedProducts refills the hot grid, and showPointProducts
 * replaces or appends a page of the recommended grid depending on mPage. showMessage ends
 * whichever loading state is active and rolls mPage back after a failed load-more. Clicks are
 * throttled by view id and open other screens, passing a product id or a type flag in a Bundle.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.util.NumberFormats;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PointProductView;
import com.norvoria.motherandbaby.presenter.PointsMallPresenter;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.util.RewardPointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分商城
 **/
public class PointsMallActivity extends BaseActivity<PointsMallPresenter> implements PointProductView {

    /**
     * The per_page value sent in loadRecommendProducts. A reply shorter than
     * this is treated as the last page.
     */
    private static final int PRODUCT_PAGE_LIMIT = 10; // 分页数量常量

    @BindView(R.id.ntb_point_product)
    NormalTitleBar ntb_point_product;
    @BindView(R.id.hot_gv)
    NoScrollGridView hot_gv;
    @BindView(R.id.devolop_gv)
    NoScrollGridView devolop_gv;
    @BindView(R.id.bty_point_refresh)
    SmartRefreshLayout bty_point_refresh;
    @BindView(R.id.img_refresh)
    ImageView img_refresh;
    /**
     * Both lists are only cleared and refilled in place, never reassigned, and each change is
     * followed by notifyDataSetChanged on the matching adapter.
     */
    private LvCommonAdapter<PointProduct> hotAdapter, recommendAdapter;
    private List<PointProduct> hotProducts = new ArrayList<>();
    private List<PointProduct> recommendProducts = new ArrayList<>();
    /**
     * 1-based page number sent as "page". Refresh resets it to 1 and load-more increments it
     * before the request. showPointProducts treats 1 as "replace the list" and any higher value as
     * "append".
     */
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_points_mall;
    }

    @Override
    public void initViews() {
        ntb_point_product.setNtbWhiteBg(true);
        ntb_point_product.setTitleText("积分商城");
        ntb_point_product.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        //设置热门积分商品适配器
        hotAdapter = new LvCommonAdapter<PointProduct>(this, hotProducts,
                R.layout.item_product_list_mall) {
            @Override
            protected void convert(LvViewHolder holder, PointProduct product, int position) {
                ImageLoader.loadImageWithTransform(PointsMallActivity.this.context, (ImageView) holder.getView(R.id.iv_points_product_pic), product.getTitle_img(), 20);
                holder.setText(R.id.tv_points_product_name, product.getProduct_name());
                // The currency type picks the layout. Type 1 hides the points view and shows only
                // the price with 元. Type 2 shows the point count labelled 积分. Type 3 shows the
                // point count plus "积分+price元". The type is parsed again for each branch that is
                // tested.
                if (RewardPointUtils.parseRewardType(product.getCurrency_type())==1){
                    holder.setVisible(R.id.tv_points_product_price, false);
                    holder.setText(R.id.tv_points_product_money, NumberFormats.formatTwoDecimals(product.getPrice()) + "元");
                }else  if (RewardPointUtils.parseRewardType(product.getCurrency_type())==2){
                    holder.setVisible(R.id.tv_points_product_price, true);
                    holder.setText(R.id.tv_points_product_price, product.getPoint() + "");
                    holder.setText(R.id.tv_points_product_money, "积分");
                }else  if (RewardPointUtils.parseRewardType(product.getCurrency_type())==3){
                    holder.setVisible(R.id.tv_points_product_price, true);
                    holder.setText(R.id.tv_points_product_money, "积分+" + NumberFormats.formatTwoDecimals(product.getPrice()) + "元");
                    holder.setText(R.id.tv_points_product_price, product.getPoint() + "");
                }
                // A new listener is set on every bind, so a recycled row view always opens the
                // product it currently shows.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        Bundle pBundle = new Bundle();
                        pBundle.putLong("PRODUCT_ID", product.getProduct_id());
                        openActivity(PointsProductDetailsActivity.class, pBundle);
                    }
                });
            }
        };
        hot_gv.setAdapter(hotAdapter);
        //设置推荐积分商品适配器
        recommendAdapter = new LvCommonAdapter<PointProduct>(this, recommendProducts,
                R.layout.item_main_product_recommend) {
            // Unlike the hot grid, this grid throttles through ClickThrottle keyed on the clicked
            // view's id, the same check onClick uses below.
            private void openProductDetails(PointProduct product, View view) {
                if (ClickThrottle.isRapidCall(view.getId())) {
                    return;
                }
                Bundle pBundle = new Bundle();
                pBundle.putLong("PRODUCT_ID", product.getProduct_id());
                openActivity(PointsProductDetailsActivity.class, pBundle);
            }
            @Override
            protected void convert(LvViewHolder holder, PointProduct product, int position) {
                ImageLoader.loadImageWithTransform(PointsMallActivity.this.context, (ImageView) holder.getView(R.id.img_main_product_pic), product.getTitle_img(), 20);
                holder.setText(R.id.tv_main_product_cart, product.getProduct_name());
                if (RewardPointUtils.parseRewardType(product.getCurrency_type())==1){
                    holder.setVisible(R.id.tv_product_main_price, false);
                    holder.setText(R.id.tv_product_main_money, NumberFormats.formatTwoDecimals(product.getPrice()) + "元");
                }else  if (RewardPointUtils.parseRewardType(product.getCurrency_type())==2){
                    holder.setVisible(R.id.tv_product_main_price, true);
                    holder.setText(R.id.tv_product_main_price, product.getPoint() + "");
                    holder.setText(R.id.tv_product_main_money, "积分");
                }else  if (RewardPointUtils.parseRewardType(product.getCurrency_type())==3){
                    holder.setVisible(R.id.tv_product_main_price, true);
                    holder.setText(R.id.tv_product_main_money, "积分+" + NumberFormats.formatTwoDecimals(product.getPrice()) + "元");
                    holder.setText(R.id.tv_product_main_price, product.getPoint() + "");
                }
                // The lambda captures this bind's product, so each rebind points the row at its
                // new item.
                holder.getConvertView().setOnClickListener(v -> openProductDetails(product, v));
            }
        };
        devolop_gv.setAdapter(recommendAdapter);
        setRefreshLayout(bty_point_refresh);
        bty_point_refresh.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        // Load-more fetches only the next recommended page. Refresh goes back to page 1 and
        // reloads both lists. For example, after two load-mores mPage is 3, and a pull-to-refresh
        // sets it to 1 again.
        bty_point_refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//加载更多
                mPage++;
                loadRecommendProducts();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//刷新数据
                mPage = 1;
                loadHotProducts();
                loadRecommendProducts();
            }
        });
        setLoadSir(bty_point_refresh);
        // The loading state shown here is replaced by showContent in showPointProducts or
        // showMessage. showRecommendedProducts does not call showContent.
        showLoading();
        loadHotProducts();
        loadRecommendProducts();
    }

    @Override
    public void showPointProducts(List<PointProduct> list) {
        // mPage is 1 on the first load as well as after a refresh, so finishRefresh is called then
        // too.
        showContent();
        if (mPage == 1) {
            //刷新
            recommendProducts.clear();
            bty_point_refresh.finishRefresh();
        } else {
            //加载更多
            bty_point_refresh.finishLoadMore();
        }
        // Items are appended after the clear above, so on page 1 the list holds exactly this
        // reply.
        recommendProducts.addAll(list);
        recommendAdapter.notifyDataSetChanged();
        // A short page marks the end. With a limit of 10, a reply of 7 items disables load-more,
        // while 10 items keep it on. A later refresh that returns a full page turns it back on.
        if (list.size() < PRODUCT_PAGE_LIMIT) {
            bty_point_refresh.setEnableLoadMore(false);
        } else {
            bty_point_refresh.setEnableLoadMore(true);
        }

    }

    @Override
    public void showRecommendedProducts(List<PointProduct> list) {
        // Ends the spin started by the "change batch" button. This callback replaces the whole hot
        // list rather than appending to it.
        stopRefreshAnimation();
        hotProducts.clear();
        hotProducts.addAll(list);
        hotAdapter.notifyDataSetChanged();
    }

    /* ********************************** 业务处理方法  ******************************** */
    /**
     * 按分类加载积分商品
     */
    private void loadRecommendProducts() {
        Map<String, Object> params = new HashMap<>();
        // category_id is fixed at 1 here.
        params.put("category_id", 1);
        params.put("per_page", PRODUCT_PAGE_LIMIT);
        params.put("page", mPage);
        presenter.loadPointProducts(params);
    }

    /**
     * 加载热门推荐积分商品
     */
    private void loadHotProducts() {
        Map<String, Object> params = new HashMap<>();
        // Requests three hot items per call. Each "change batch" click sends the same request
        // again.
        params.put("total", 3);//显示个数
        presenter.loadHotProducts(params);
    }

    /* ***************************** 事件响应方法  **************************** */
    @OnClick({R.id.ll_point, R.id.ll_change_hot, R.id.ll_point_catory, R.id.ll_point_search,
            R.id.ll_point_product, R.id.img_shopping_cart_shortcut, R.id.img_collection_shortcut})
    public void onClick(View view) {
        // A rapid repeat on the same view id is dropped before any screen is opened or any request
        // is sent.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_point_catory://分类
                openActivity(MenuCategoryProductActivity.class);
                break;
            case R.id.ll_point_search:
                openActivity(ProductSearchActivity.class);
                break;
            case R.id.ll_point_product:
                openActivity(ProductListActivity.class);
                break;
            case R.id.ll_point:
                openActivity(PointsMallInfoActivity.class);
                break;
            case R.id.ll_change_hot://换一批热门商品
                // The spin stops when showRecommendedProducts or showMessage runs, so a reply or
                // an error always ends it.
                startRefreshAnimation();
                loadHotProducts();
                break;
            case R.id.img_shopping_cart_shortcut://购物车
                openActivity(ProductCartActivity.class);
                break;
            case R.id.img_collection_shortcut://积分商品收藏
                Bundle pBundle = new Bundle();
                // Type 1 is the same value PointsMallInfoActivity sends for its collection entry.
                pBundle.putInt("PRODUCT_ACTIVITY_TYPE", 1);
                openActivity(ProductCollectionActivity.class, pBundle);
                break;
        }
    }


    @Override
    public PointsMallPresenter createPresenter() {
        return new PointsMallPresenter(this);
    }

    @Override
    public void showMessage(String msg, String errCode) {
        // A failed load-more returns the page counter to the last page that was shown.
        if (bty_point_refresh.isLoading() && mPage > 1) {
            // For example, if the third page fails, mPage drops from 3 to 2, so the next load-more
            // asks for page 3 again. The mPage > 1 check keeps the counter at 1 or above.
            mPage--;
        }
        // Both finish calls run whatever was in progress, so one error handler serves both the
        // refresh and load-more requests.
        bty_point_refresh.finishRefresh();
        bty_point_refresh.finishLoadMore();
        stopRefreshAnimation();
        // Swaps out the loading state so an error during the first load does not leave the screen
        // stuck on it.
        showContent();
        showToast(msg);
    }

    @Override
    public void showErrorView(String data) {

    }

    /**
     * 开始动画，刷新操作
     */
    public void startRefreshAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_listerner);
        LinearInterpolator interpolator = new LinearInterpolator();
        // A linear interpolator makes the icon turn at a steady speed instead of easing in and
        // out.
        animation.setInterpolator(interpolator);
        img_refresh.startAnimation(animation);
    }

    /**
     * 结束动画
     */
    public void stopRefreshAnimation() {
        // clearAnimation is harmless when nothing is running, which is why the callbacks call it
        // unconditionally.
        img_refresh.clearAnimation();

    }

}
