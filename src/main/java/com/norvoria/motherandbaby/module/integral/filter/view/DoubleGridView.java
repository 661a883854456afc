/*
 * Builds the category and points-range dropdown page: a top grid of categories, a bottom grid of
 * points tiers, and reset and confirm buttons. The constructor inflates the layout, binds views
 * through ButterKnife and attaches adapters over this view's own products and conditions lists.
 * setProducts and setConditions later refill those same lists, and callers must then call build,
 * which presets the first entry of each as the current choice. Taps only update the isSelect
 * flags, the remembered selection and the two title texts. Nothing reaches the FilterListener
 * until confirm, which sends title position 2 together with both choices.
 */
package com.norvoria.motherandbaby.module.integral.filter.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.integral.CategoryProduct;
import com.norvoria.motherandbaby.entity.integral.FilterCondition;
import com.norvoria.motherandbaby.module.integral.filter.listener.FilterListener;
import com.norvoria.motherandbaby.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类与积分值筛选视图
 */
public class DoubleGridView extends RelativeLayout {

    @BindView(R.id.grid_top_item)
    NoScrollGridView mTopGrid;
    @BindView(R.id.grid_bottom_item)
    NoScrollGridView mBottomGrid;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_bottom_title)
    TextView tv_bottom_title;
    @BindView(R.id.btn_reset)
    TextView btn_reset;
    @BindView(R.id.btn_confirm)
    TextView btn_confirm;
    private LvCommonAdapter<FilterCondition> bottomAdapter;
    private LvCommonAdapter<CategoryProduct> topAdapter;
    private List<CategoryProduct> products = new ArrayList<>();
    private List<FilterCondition> conditions = new ArrayList<>();
    /**
     * Null until build, a tap or reset sets it; while it is null, confirm falls back to the first
     * entry.
     */
    private CategoryProduct selectedProduct = null;
    private FilterCondition selectedCondition = null;
    private FilterListener listener;

    public DoubleGridView(Context context) {
        this(context, null);
    }

    public DoubleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.merge_filter_third, this);
        setBackgroundResource(android.R.color.white);
        // Must follow inflate, because the generated binding looks up the bound ids among this
        // view's children. setupGrids then needs mTopGrid and mBottomGrid to be assigned.
        ButterKnife.bind(this, this);
        setupGrids(getContext());
    }
    private void setupGrids(Context context) {
        //adapter传入的list就是数据源list，所以直接操作list中的数据即可
        topAdapter = new LvCommonAdapter<CategoryProduct>(context, products, R.layout.lv_item_filter) {
            @Override
            protected void convert(LvViewHolder holder, CategoryProduct data, int position) {
                TextView btnGrid = holder.getView(R.id.tv_item_filter);
                btnGrid.setText(data.getCate_name());
                btnGrid.setSelected(data.isSelect());
                // The 3 dp vertical padding is converted on each bind, using the context given to
                // setupGrids.
                btnGrid.setPadding(0, ConvertUtils.dpToPx(context, 3), 0, ConvertUtils.dpToPx(context, 3));
                btnGrid.setGravity(Gravity.CENTER);
                btnGrid.setBackgroundResource(R.drawable.selector_filter_grid);
                holder.setVisible(R.id.v_filter_line, false);
                // The listener goes on the whole row, and position is captured on each bind, so a
                // recycled row reports the item it currently shows.
                holder.getConvertView().setOnClickListener(v -> onProductClick(position, v));
            }
            private void onProductClick(int position, View view) {
                // The flags, the redraw and the remembered selection change together, so the
                // highlighted cell, selectedProduct and the title stay in step.
                selectProducts(products, position);
                notifyDataSetChanged();
                selectedProduct = products.get(position);
                tv_top_title.setText("分类:" + products.get(position).getCate_name());
            }
        };
        mTopGrid.setAdapter(topAdapter);

        bottomAdapter = new LvCommonAdapter<FilterCondition>(context, conditions, R.layout.lv_item_filter) {

            @Override
            protected void convert(LvViewHolder holder, FilterCondition data, int position) {
                FilterCheckedTextView tv_items_grid = holder.getView(R.id.tv_item_filter);
                // The first time a cell is bound, its original text colours are stored in a tag.
                // After a disabled tier has forced white text, the enabled branch can then restore
                // those colours on the recycled view.
                if (tv_items_grid.getTag(R.id.tv_item_filter) == null) {
                    tv_items_grid.setTag(R.id.tv_item_filter, tv_items_grid.getTextColors());
                }
                tv_items_grid.setText(data.getTitle());
                tv_items_grid.setSelected(data.isSelect());
                tv_items_grid.setPadding(0, ConvertUtils.dpToPx(context, 3), 0, ConvertUtils.dpToPx(context, 3));
                tv_items_grid.setBackgroundResource(R.drawable.selector_filter_grid);
                tv_items_grid.setGravity(Gravity.CENTER);
                holder.setVisible(R.id.v_filter_line, false);
                // 用户积分不超过该档上限时置灰且不可选
                if (Dapplication.getPersonalInfo().getPoints() <= data.getMaxPrice()) {
                    // Example: with 1500 points, a tier whose getMaxPrice is 2000 is disabled
                    // (1500 <= 2000), while a tier of 1000 stays enabled; a tier equal to the
                    // user's points is also disabled.
                    tv_items_grid.setBackgroundResource(R.drawable.shap_btn20);
                    tv_items_grid.setTextColor(0xffffffff);
                    // A disabled view does not perform clicks, so the listener set below does not
                    // fire for these tiers.
                    tv_items_grid.setEnabled(false);
                } else {
                    tv_items_grid.setTextColor((ColorStateList) tv_items_grid.getTag(R.id.tv_item_filter));
                    tv_items_grid.setEnabled(true);
                }
                // Set on the text view itself rather than the row, because this is the same view
                // whose enabled state is toggled above.
                tv_items_grid.setOnClickListener(v -> onConditionClick(position, v));
            }

            private void onConditionClick(int position, View view) {
                selectConditions(conditions, position);
                bottomAdapter.notifyDataSetChanged();
                selectedCondition = conditions.get(position);
                tv_bottom_title.setText("积分值:" + conditions.get(position).getTitle());
            }
        };
        mBottomGrid.setAdapter(bottomAdapter);

    }
    /**
     * Called by DoubleGridView_ViewBinding for both buttons, so the handler switches on the view
     * id.
     */
    @OnClick({R.id.btn_reset, R.id.btn_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // Reset restores index 0 in both grids, which is the prepended unlimited category
                // and the first tier, without notifying the listener; it assumes both lists are
                // non-empty.
                selectedProduct=(products.get(0));
                selectedCondition=(conditions.get(0));
                selectProducts(products,0);
                selectConditions(conditions,0);
                if (topAdapter != null)
                    topAdapter.notifyDataSetChanged();
                if (bottomAdapter != null)
                    bottomAdapter.notifyDataSetChanged();
                tv_top_title.setText("分类:" + products.get(0).getCate_name());
                tv_bottom_title.setText("积分值:" + conditions.get(0).getTitle());
                break;
            case R.id.btn_confirm:
                if (listener != null) {
                    // The fields are null only if build was never called, and index 0 is used in
                    // that case.
                    CategoryProduct categoryProduct = selectedProduct == null ? products.get(0) : selectedProduct;
                    FilterCondition filterCondition = selectedCondition == null ? conditions.get(0) : selectedCondition;
                    // 2 is this page's title position in FilterPagerAdapter.
                    listener.onFilterConfirmed(2, categoryProduct, filterCondition);
                }
                break;
        }
    }



    public DoubleGridView build() {
        // Single choice mode is set, but the highlighting comes from each item's isSelect flag,
        // which convert draws.
        mTopGrid.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mBottomGrid.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // Requires setProducts and setConditions to have filled both lists first, since index 0 is
        // read directly.
        selectedProduct=(products.get(0));
        selectedCondition=(conditions.get(0));
        tv_top_title.setText("分类:" + products.get(0).getCate_name());
        tv_bottom_title.setText("积分值:" + conditions.get(0).getTitle());
        return this;
    }

    public DoubleGridView setConditions(List<FilterCondition> conditions) {
        // Null or empty input keeps the current conditions.
        if (conditions == null || conditions.isEmpty()) {
            return this;
        }
        // The list is cleared and refilled rather than replaced, because bottomAdapter holds this
        // same list object.
        if (this.conditions.size() > 0) {
            this.conditions.clear();
        }
        this.conditions.addAll(conditions);
        selectConditions(this.conditions,0);
        // bottomAdapter already exists here, because the constructor built it.
        bottomAdapter.notifyDataSetChanged();
        return this;
    }

    public DoubleGridView setListener(FilterListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Sets the flag at position and clears it on all other entries; an out-of-range position
     * clears them all.
     */
    public List<CategoryProduct> selectProducts(List<CategoryProduct> dataList, int position) {
        if (dataList != null && dataList.size() >= 1) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect(i == position);
            }
        }
        return dataList;
    }

    public List<FilterCondition> selectConditions(List<FilterCondition> conditions, int position) {
        if (conditions != null && conditions.size() >= 1) {
            for (int i = 0; i < conditions.size(); i++) {
                conditions.get(i).setSelect(i == position);
            }
        }
        return conditions;
    }
    public DoubleGridView setProducts(List<CategoryProduct> products) {
        if (products == null || products.isEmpty()) {
            return this;
        }
        // The list is cleared and refilled rather than replaced, because topAdapter holds this
        // same list object.
        if (this.products.size() > 0) {
            this.products.clear();
        }
        // An unlimited category with select set to true is always put first, so the categories
        // passed in start at index 1. Index 0 is what reset and build fall back to. Example:
        // passing two categories gives a list of three.
        this.products.add(new CategoryProduct(0, 0, "不限", true));
        this.products.addAll(products);
        selectProducts(this.products,0);
        topAdapter.notifyDataSetChanged();
        return this;
    }
}
