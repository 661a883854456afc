/*
 * Shows a paged grid of point-mall products in one of three modes read from the launching intent:
 * favourites with an edit mode, recent browsing with a clear button, or a plain list with no
 * right-hand button. loadData requests pages of ten through the presenter, and showPointProducts
 * replaces or appends to the products list that the grid adapter reads. In edit mode, the items'
 * is_select flags, selectedCount and allSelected are kept in step, and each selection path updates
 * all three together with the bottom bar labels. Deleting sends the selected ids to the presenter,
 * and showErrorMessage leaves edit mode and reloads from page 1.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.PriceUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PointProductListView;
import com.norvoria.motherandbaby.presenter.ProductCollectionPresenter;
import com.norvoria.motherandbaby.entity.event.ProductLoveBus;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.entity.tools.colection.ColectionBus;
import com.norvoria.motherandbaby.util.RewardPointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 积分商城商品收藏列表
 */
public class ProductCollectionActivity extends BaseActivity<ProductCollectionPresenter> implements PointProductListView {
    @BindView(R.id.ntb_product_collection)
    NormalTitleBar ntb_product_collection;
    @BindView(R.id.bty_product_collection)
    SmartRefreshLayout bty_product_collection;
    @BindView(R.id.gv_product_collection)
    GridView gv_product_collection;
    @BindView(R.id.ll_bottom_dialog)
    LinearLayout ll_bottom_dialog;
    @BindView(R.id.tv_select_num)
    TextView tv_select_num;
    @BindView(R.id.select_all)
    TextView select_all;
    @BindView(R.id.select_delete)
    TextView select_delete;

    /**
     * The adapter reads products directly, so every change to the list is followed by
     * notifyDataSetChanged before the grid shows it.
     */
    private LvCommonAdapter<PointProduct> adapter;
    private List<PointProduct> products = new ArrayList<>();
    /**
     * page is the one-based page that loadData requests. showPointProducts reads it again when the
     * reply arrives to decide whether to replace the list or append to it.
     */
    private int page = 1;
    //是否处于编辑状态
    private boolean editing = false;
    //是否全选
    private boolean allSelected = false;
    //选中的数量
    private int selectedCount = 0;
    //1.收藏  2.浏览历史  3.不显示右侧按钮
    private int activityType = 1;
    private NormalDialog deleteDialog;

    /**
     * Pull to refresh and load more both go through loadData. Refresh resets page to 1, and load
     * more advances it first, for example from 2 to 3, before the request is sent.
     */
    private void initRefresh() {
        setRefreshLayout(bty_product_collection);
        bty_product_collection.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        bty_product_collection.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                loadData();
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Only mode 1 reacts. The right text view's tag, not its visible title, holds the state: a tag
     * of 编辑 means this tap enters edit mode, and any other tag leaves it. Either way every item's
     * selection is cleared and the counters reset, so no item stays selected across a mode change.
     */
    private void onRightTextClick(View view) {
        if (activityType == 1) {
            //收藏  编辑和取消
            boolean isEdit = ntb_product_collection.getRightTextView().getTag().equals("编辑");
            ntb_product_collection.setRightTitle(isEdit ? "取消" : "编辑");
            ll_bottom_dialog.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            editing = isEdit;
            for (int i = 0; i < products.size(); i++) {
                products.get(i).setIs_select(false);
            }
            selectedCount = 0;
            select_all.setText("全选");
            allSelected = false;
            adapter.notifyDataSetChanged();
            // The count label and delete button are reset only when leaving edit mode.
            if (!isEdit) {
                resetSelection();
            }
            // The tag is set last, to the same text as the new title, so the next tap reads the
            // new state.
            ntb_product_collection.getRightTextView().setTag(isEdit ? "取消" : "编辑");
        }
    }

    @Override
    public void initViews() {
        // The mode defaults to 1 when the extra is absent. Mode 2 titles the screen as recent
        // browsing, and every other value titles it as favourites.
        activityType = getIntent().getIntExtra("PRODUCT_ACTIVITY_TYPE", 1);
        ntb_product_collection.setNtbWhiteBg(true);
        ntb_product_collection.setTitleText(activityType == 2 ? "最近浏览" : "我的收藏");
        ntb_product_collection.setOnBackListener(this::onBackClick);
        if (activityType == 3) {
            ntb_product_collection.setRightTitleVisibility(false);
        } else {
            ntb_product_collection.setRightTitleVisibility(true);
            if (activityType == 1) {
                ntb_product_collection.setRightTitle("编辑");
                ntb_product_collection.getRightTextView().setTag("编辑");
            } else {
                ntb_product_collection.setRightTitle("清空");
            }
            //仅收藏 编辑按钮可点
            ntb_product_collection.setOnRightTextListener(this::onRightTextClick);
        }
        // Each cell is rebuilt from its PointProduct. The checkbox is visible only while editing
        // and mirrors is_select. The price area depends on the currency type parsed by
        // RewardPointUtils, and types other than 1, 2 and 3 set neither price view.
        adapter = new LvCommonAdapter<PointProduct>(this, products, R.layout.item_product_list_recommend) {
            @Override
            protected void convert(LvViewHolder holder, PointProduct item, int position) {
                //选择编辑状态
                holder.setVisible(R.id.cb_product_select, editing);
                holder.getView(R.id.cb_product_select).setSelected(item.isIs_select());
                ImageView img_product_pic = holder.getView(R.id.img_product_pic);
                ImageLoader.loadWithLoadingPlaceholder(img_product_pic, item.getTitle_img());
                holder.setText(R.id.tv_product_cart, item.getProduct_name());
                if (RewardPointUtils.parseRewardType(item.getCurrency_type()) == 1) {
                    //1.仅仅支持余额
                    holder.setVisible(R.id.tv_product_sell_price, false);
                    holder.setVisible(R.id.tv_product_sell_money, true);
                    holder.setText(R.id.tv_product_sell_money, PriceUtils.formatPrice(item.getPrice()) + "元");
                } else if (RewardPointUtils.parseRewardType(item.getCurrency_type()) == 2) {
                    //2.仅仅支持积分
                    holder.setVisible(R.id.tv_product_sell_price, true);
                    holder.setVisible(R.id.tv_product_sell_money, false);
                    holder.setText(R.id.tv_product_sell_price, item.getPoint() + "积分");
                } else if (RewardPointUtils.parseRewardType(item.getCurrency_type()) == 3) {
                    //3.支持积分+余额
                    holder.setVisible(R.id.tv_product_sell_price, true);
                    holder.setVisible(R.id.tv_product_sell_money, true);
                    holder.setText(R.id.tv_product_sell_money, PriceUtils.formatPrice(item.getPrice()) + "元");
                    // For type 3 the points text ends in a plus sign, so the points and money
                    // views read as one combined price.
                    holder.setText(R.id.tv_product_sell_price, item.getPoint() + "积分+");
                }
                ViewGroup.LayoutParams imgLayoutParams = img_product_pic.getLayoutParams();
                // The image height is forced to the x500 dimension on every bind, overriding the
                // height declared in the item layout.
                imgLayoutParams.height = (int) getResources().getDimension(R.dimen.x500);
                img_product_pic.setLayoutParams(imgLayoutParams);
                //编辑状态下切换选中  否则查看商品详情  需要传递商品ID
                holder.getConvertView().setOnClickListener(v -> {
                    // The listener is set again on each bind and captures this cell's item, so a
                    // recycled cell acts on its current product.
                    if (editing) {
                        if (!item.isIs_select()) {
                            //选中该商品
                            selectedCount++;
                            item.setIs_select(true);
                            // Reaching the list size means every loaded product is selected; for
                            // example, the tenth pick among ten loaded items switches the label to
                            // 取消全选.
                            if (selectedCount == products.size()) {
                                allSelected = true;
                                select_all.setText("取消全选");
                            }
                        } else {
                            //取消选择该商品
                            item.setIs_select(false);
                            // Any deselection clears allSelected, because at least one item is now
                            // unselected.
                            selectedCount--;
                            allSelected = false;
                            select_all.setText("全选");
                        }
                        updateDeleteButton(selectedCount);
                        tv_select_num.setText(Html.fromHtml("<font color =#1A1A1A>已选中 </font>"
                                + "<font color =#ff5e6e>" + selectedCount + "</font>"));
                        // The lambda sits inside the adapter, so this calls the adapter's own
                        // notifyDataSetChanged.
                        notifyDataSetChanged();
                    } else {
                        // Outside edit mode, the tap returns early when ClickThrottle judges it
                        // too soon after an earlier one with the same view id.
                        if (ClickThrottle.isRapidCall(v.getId())) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // The detail screen receives the product id under the PRODUCT_ID key.
                        bundle.putLong("PRODUCT_ID", item.getProduct_id());
                        openActivity(PointsProductDetailsActivity.class, bundle);
                    }
                });
            }
        };
        // The adapter is created before the first loadData, so showPointProducts always finds it
        // when it calls notifyDataSetChanged.
        gv_product_collection.setAdapter(adapter);
        initRefresh();
        setLoadSir(bty_product_collection);
        showLoading();
        loadData();
        // Any ProductLoveBus event reloads data from page 1. The subscription is
        // tracked by addDisposable.
        addDisposable(RxBus.getInstance().toStickyObservable(ProductLoveBus.class).subscribe(bus -> onProductLoveBus(bus)));
    }

    /**
     * Resetting to page 1 makes showPointProducts replace the list instead of appending to it.
     */
    private void onProductLoveBus(ProductLoveBus bus) throws Exception {
        //刷新我的收藏数据
        page = 1;
        loadData();
    }

    @OnClick({R.id.select_all, R.id.select_delete})
    public void OnClick(View view) {
        // This throttle is applied on top of the binding's debounced listener and is keyed by view
        // id.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.select_all:
                toggleSelectAll();
                break;
            case R.id.select_delete:
                showDeleteDialog();
                break;
            default:
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry requests the current page again, which is not necessarily page 1.
        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // showPointProducts depends on this page size of 10 to detect the last page.
        map.put("per_page", 10);
        presenter.loadProductCollection(map);
    }

    /**
     * The null check covers a call made before initViews has built the adapter. Select-all sets
     * selectedCount to the number of products loaded so far, so it only covers pages already
     * fetched.
     */
    private void toggleSelectAll() {
        if (adapter == null) {
            return;
        }
        if (!allSelected) {
            for (int i = 0; i < products.size(); i++) {
                products.get(i).setIs_select(true);
            }
            selectedCount = products.size();
            select_delete.setEnabled(true);
            select_all.setText("取消全选");
            allSelected = true;
        } else {
            for (int i = 0; i < products.size(); i++) {
                products.get(i).setIs_select(false);
            }
            selectedCount = 0;
            select_delete.setEnabled(false);
            select_all.setText("全选");
            allSelected = false;
        }
        adapter.notifyDataSetChanged();
        // updateDeleteButton repeats the enabled state set above and adds the matching text
        // colour. With zero products, select-all still sets allSelected, but delete ends up
        // disabled.
        updateDeleteButton(selectedCount);
        tv_select_num.setText(Html.fromHtml("<font color =#1A1A1A>已选中 </font>"
                + "<font color =#ff5e6e>" + selectedCount + "</font>"));
    }

    /**
     * A nonzero count enables delete with white text; zero disables it and greys the text.
     */
    private void updateDeleteButton(int selectedCount) {
        if (selectedCount != 0) {
            select_delete.setEnabled(true);
            select_delete.setTextColor(Color.WHITE);
        } else {
            select_delete.setEnabled(false);
            select_delete.setTextColor(ContextCompat.getColor(this, R.color.color_b7b8bd));
        }
    }

    /**
     * Resets only the bottom bar and allSelected; callers clear the item flags and selectedCount
     * themselves.
     */
    private void resetSelection() {
        tv_select_num.setText(Html.fromHtml("<font color =#1A1A1A>已选中 </font>"
                + "<font color =#ff5e6e>" + 0 + "</font>"));
        allSelected = false;
        select_all.setText("全选");
        updateDeleteButton(0);
    }

    private void deleteProducts(String productIds) {
        // showErrorMessage and showMessage both dismiss this loading dialog.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("product_ids", productIds);
        presenter.deleteCollection(map);
    }

    private void showDeleteDialog() {
        // With nothing selected, no dialog is built and delete is disabled.
        if (selectedCount == 0) {
            select_delete.setEnabled(false);
            return;
        }
        deleteDialog = new NormalDialog.NormalDialogBuilder(this)
                .setButtonTextSize(14)
                .setShowTitle(true)
                .setTitle("温馨提示")
                .setTitleSize(16)
                .setContent(selectedCount == 1 ? "删除后不可恢复，是否删除该条目？" : "删除后不可恢复，是否删除这" + selectedCount + "个条目？")
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                .setListener(new NormalDialogListener() {

                    @Override
                    public void onNegativeClick(View v) {

                    }

                    @Override
                    public void onPositiveClick(View v) {
                        // Ids are collected from the end of the list back to the start, so they
                        // come out in reverse list order. For example, selected ids 5 at index 0
                        // and 9 at index 2 build "9,5,", and cutting the trailing comma gives
                        // "9,5".
                        String strIds = "";
                        for (int i = products.size(); i > 0; i--) {
                            PointProduct product = products.get(i - 1);
                            if (product.isIs_select()) {
                                strIds += product.getProduct_id() + ",";
                            }
                        }
                        // An empty string means no selected item was found, and no request is
                        // sent.
                        if (strIds.length() > 0) {
                            deleteProducts(strIds.substring(0, strIds.length() - 1));
                        }
                    }

                }).build();
        deleteDialog.show();
    }

    @Override
    public ProductCollectionPresenter createPresenter() {
        return new ProductCollectionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_collection;
    }

    @Override
    public void showPointProducts(List<PointProduct> pointProducts) {
        // Page 1 replaces the list and ends a refresh; any later page appends to it and ends a
        // load more.
        if (page == 1) {
            products.clear();
            bty_product_collection.finishRefresh();
        } else {
            bty_product_collection.finishLoadMore();
        }
        products.addAll(pointProducts);
        adapter.notifyDataSetChanged();
        // A short page ends paging: a reply of 7 items disables load more. A reply of exactly 10
        // keeps it on, and if the next page comes back empty, load more is disabled then.
        if (pointProducts.size() < 10) {
            //没有更多数据啦~
            bty_product_collection.setEnableLoadMore(false);
        } else {
            bty_product_collection.setEnableLoadMore(true);
        }
        // The right title stays hidden while the list is empty and is shown again only for modes
        // other than 3.
        if (products.size() == 0) {
            showEmpty();
            ntb_product_collection.setRightTitleVisibility(false);
        } else {
            showContent();
            //类型3不显示右侧按钮
            if (activityType != 3)
                ntb_product_collection.setRightTitleVisibility(true);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Besides toasting, this leaves edit mode the same way the right button does, reloads from
        // page 1 and posts a sticky ColectionBus built with 3.
        dismissLoadingDialog();
        showToast(message);
        ntb_product_collection.setRightTitle("编辑");
        ntb_product_collection.getRightTextView().setTag("编辑");
        ll_bottom_dialog.setVisibility(View.GONE);
        editing = false;
        selectedCount = 0;
        select_all.setText("全选");
        allSelected = false;
        resetSelection();
        page = 1;
        loadData();
        RxBus.getInstance().postSticky(new ColectionBus(3));

    }

    @Override
    public void showErrorView(String message) {
        // Only the error page is shown here; selection state and paging are left as they were.
        showErrorPage(message);
    }

    @Override
    public void showMessage(String message, String messageShow) {
        dismissLoadingDialog();
        showToast(message);
    }
}
