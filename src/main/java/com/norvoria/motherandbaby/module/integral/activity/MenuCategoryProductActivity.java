/*
 * Shows gift categories as a vertical menu beside a pager with one product fragment per category.
 * Tapping a menu row highlights it and switches the pager to the page with the same index.
 * initViews builds the menu adapter over the shared categories list, shows loading and asks the
 * presenter for categories. The presenter answers through showCategoryProducts, which refills the
 * list, builds a fresh highlight array, highlights row 0 and creates the fragments. On failure
 * showErrorView shows an error page, and onRetry repeats the request.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragmentStateAdapter;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.CategoryProductView;
import com.norvoria.motherandbaby.presenter.MenuCategoryProductPresenter;
import com.norvoria.motherandbaby.entity.integral.CategoryProduct;
import com.norvoria.motherandbaby.module.integral.fragment.ProductCategoryFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 产品 - 分类
 */
public class MenuCategoryProductActivity extends BaseActivity<MenuCategoryProductPresenter> implements CategoryProductView {

    @BindView(R.id.ntb_product_category)
    NormalTitleBar ntb_product_category;
    @BindView(R.id.tab_product_category)
    RecyclerView tab_product_category;
    @BindView(R.id.nsvp_product_list)
    NoScrollViewPager nsvp_product_list;
    @BindView(R.id.ll_product_cart_data)
    LinearLayout ll_product_cart_data;

    /*菜单列表*/
    private List<CategoryProduct> categories = new ArrayList<>();
    private RvCommonAdapter<CategoryProduct> categoryAdapter;
    /**
     * Per-row highlight flags keyed by row position. The array is created only in
     * showCategoryProducts, but convert reads it. This works because the list stays empty, so no
     * row is bound, until showCategoryProducts has assigned it.
     */
    private SparseBooleanArray checkedStates;
    /**
     * Index of the pager page currently shown; a tap on that row is ignored.
     */
    private int currentPosition = 0;
    /**
     * Row that highlightCategory last marked, or -1 before any row has been marked.
     */
    private int highlightedIndex = -1;


    /**
     * The request carries no parameters; the map is sent empty.
     */
    private void loadCategories() {
        HashMap<String, Object> params = new HashMap<>();
        presenter.loadMenuCategory(params);
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadCategories();
    }

    @Override
    public void initViews() {
        ntb_product_category.setNtbWhiteBg(true);
        ntb_product_category.setTitleText("礼品类目");
        ntb_product_category.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        //一级菜单
        tab_product_category.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter = new RvCommonAdapter<CategoryProduct>(this, categories, R.layout.item_menulist_menu) {

            @Override
            protected void convert(RvViewHolder holder, final CategoryProduct category, final int position) {
                // The divider line is hidden on the first row only.
                if (position == 0) {
                    holder.setVisible(R.id.view_menulist_line, false);
                } else {
                    holder.setVisible(R.id.view_menulist_line, true);
                }
                // SparseBooleanArray.get returns false for a key never set, so rows with no entry
                // draw in the unselected grey style.
                if (!checkedStates.get(position)) {
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f7f7f7));
                    holder.setTextColorRes(R.id.tv_name, R.color.color_222222);
                } else {
                    holder.setTextColorRes(R.id.tv_name, R.color.main_color);
                    holder.itemView.setBackgroundResource(R.color.white);
                }
                holder.setText(R.id.tv_name, category.getCate_name());
                // The listener captures the position at bind time, so the row index, the highlight
                // key and the pager page all stay in step.
                holder.getConvertView().setOnClickListener(v -> {
                    if (position == currentPosition) {
                        return;
                    }
                    currentPosition = position;
                    highlightCategory(position);
                    // Passing false jumps straight to the page without a smooth scroll animation.
                    nsvp_product_list.setCurrentItem(position, false);
                });
            }
        };
        tab_product_category.setAdapter(categoryAdapter);
        setLoadSir(ll_product_cart_data);
        showLoading();
        loadCategories();
    }

    @OnClick({R.id.img_shopping_cart_shortcut, R.id.img_collection_shortcut})
    public void onClick(View view) {
        // Repeated taps on the same view id in quick succession are dropped before the switch
        // runs.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_shopping_cart_shortcut://购物车
                openActivity(ProductCartActivity.class);
                break;
            case R.id.img_collection_shortcut://收藏
                openActivity(ProductCollectionActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_category;
    }

    @Override
    public MenuCategoryProductPresenter createPresenter() {

        return new MenuCategoryProductPresenter(this);
    }

    /**
     * Marks the new row, unmarks the previous one and refreshes the menu. For example, with row 0
     * highlighted, a tap on row 2 sets 2 to true and 0 to false, then refreshes and stores 2. On
     * the first call highlightedIndex is -1, so no refresh happens here; showCategoryProducts
     * notifies the adapter itself afterwards.
     */
    public void highlightCategory(int position) {
        checkedStates.put(position, true);
        int lastIndex = highlightedIndex;

        if (lastIndex > -1) {
            checkedStates.put(lastIndex, false);
            categoryAdapter.notifyItemChanged(highlightedIndex);
            // The full refresh also redraws the newly marked row, which notifyItemChanged on the
            // old index alone would leave unchanged.
            categoryAdapter.notifyDataSetChanged();


        }

        highlightedIndex = position;
    }

    @Override
    public void showMessage(String title, String msg) {

    }

    @Override
    public void showCategoryProducts(List<CategoryProduct> categoryProducts) {
        showContent();
        if (categories.size() > 0) {
            categories.clear();
        }
        categories.addAll(categoryProducts);
        // A fresh array discards highlight flags left over from an earlier load, for example after
        // a retry.
        checkedStates = new SparseBooleanArray(categories.size());
        highlightCategory(0);
        categoryAdapter.notifyDataSetChanged();

        List<Fragment> fragments = new ArrayList<>();
        // Fragment i is built from category i's id, so setCurrentItem(position) in the row click
        // shows that category's products.
        for (int i = 0; i < categories.size(); i++) {
            fragments.add(ProductCategoryFragment.newInstance(categories.get(i).getId()));
        }
        nsvp_product_list.setAdapter(new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments));
        // Keeps one page on each side of the current page alive.
        nsvp_product_list.setOffscreenPageLimit(1);
        nsvp_product_list.setScroll(false);
    }
}
