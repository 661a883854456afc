/*
 * Shows a vertical list of classification labels on the left and a matching pager of
 * LectureClassifyFragment pages on the right. Selecting a row switches the pager to the page at
 * the same index. The labels and a category id come in through the arguments bundle. The current
 * selection lives in a sparse boolean map, which the row adapter reads each time it binds a row.
 * The pager cannot be swiped, so list clicks are the only way to change pages.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.lecture.Label;

import java.util.ArrayList;

public class LeftClassifyFragment extends BaseFragment {
    private static LeftClassifyFragment instance;
    @BindView(R.id.rv_secondary_classify)
    RecyclerView rv_secondary_classify;
    @BindView(R.id.nsvp_secondary_classify)
    NoScrollViewPager nsvp_secondary_classify;
    /**
     * Argument keys; the caller must store a parcelable Label list and a long category id under
     * them before initViews runs.
     */
    public static String topClassifyTypeKey = "TOP_CLASSIFY_TYPE";
    public static String topCategoryIdKey = "TOP_CATEGORY_ID";
    /**
     * Starts at 0 to match the initial selection of row 0, so tapping the first row before any
     * other does nothing.
     */
    private int lastClickedPosition = 0; //上次点击的位置
    /**
     * -1 means nothing selected yet; selectPosition skips clearing an old row while it holds -1.
     */
    private int selectedPosition = -1; //当前选中的position
    /**
     * Rows without an entry read as false, so only positions explicitly marked true are drawn as
     * selected.
     */
    private SparseBooleanArray checkedStates;  //提供键值映射是布尔类型
    private RvCommonAdapter<Label> classifyAdapter = null;
    private ArrayList<Label> labels = new ArrayList<>();
    private long categoryId = 0;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_secondary_classify;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * Marks the new row, clears the old one and refreshes the list. The caller must first make
     * sure the position differs from the current one, because setting the same position would mark
     * it true and then false again.
     */
    private void selectPosition(int position) {
        // 新选中的position加入集合
        checkedStates.put(position, true);
        // 如果上一次有选中项，将其置为未选中，最后调用刷新数据
        if (-1 < selectedPosition) {
            // Clearing the old row is required because the adapter reads this map rather than
            // selectedPosition when it draws rows.
            checkedStates.put(selectedPosition, false);
            classifyAdapter.notifyItemChanged(selectedPosition);
            classifyAdapter.notifyDataSetChanged();
        }
        // 记录当前选中项
        selectedPosition = position;
    }

    @Override
    public void initViews() {
        // No labels list under this key makes labels.size() below throw, so the arguments must
        // always carry the list.
        labels = getArguments().getParcelableArrayList(topClassifyTypeKey);
        categoryId = getArguments().getLong(topCategoryIdKey, 0);
        checkedStates = new SparseBooleanArray(labels.size());
        // This runs while classifyAdapter is still null. It works only because selectedPosition is
        // -1, so no notify call is reached.
        selectPosition(0);
        ArrayList<BaseFragment> list = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            // One child page per label, in label order, so row i and page i always refer to the
            // same label.
            list.add(LectureClassifyFragment.newInstance(labels.get(i).getLabel_id(), categoryId));
        }
        nsvp_secondary_classify.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), list));
        // Only neighbours of the current page are kept alive; pages further away may be destroyed
        // and rebuilt when selected.
        nsvp_secondary_classify.setOffscreenPageLimit(1);
        // Swiping is turned off so the pager cannot drift out of step with the highlighted row.
        nsvp_secondary_classify.setScroll(false);
        rv_secondary_classify.setLayoutManager(new LinearLayoutManager(activity));
        classifyAdapter = new RvCommonAdapter<Label>(activity, labels, R.layout.item_categorylist_lecture) {
            @Override
            protected void convert(RvViewHolder holder, Label item, final int position) {
                ImageLoader.loadWithLoadingPlaceholder(holder.<ImageView>getView(R.id.img_category_icon), item.getIcon_src());
                // An unselected row gets the grey background and dark text; the selected row gets
                // white with the main colour.
                if (!checkedStates.get(position)) {
                    holder.itemView.setBackgroundResource(R.color.color_f7f7f7);
                    holder.setTextColorRes(R.id.tv_category_name, R.color.color_222222);
                } else {
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    holder.setTextColorRes(R.id.tv_category_name, R.color.main_color);
                }
                holder.setText(R.id.tv_category_name, item.getLabel_name());
                // The position is captured when the row is bound, which is why the list is fully
                // refreshed whenever the selection changes.
                holder.getConvertView().setOnClickListener(v -> onItemClick(position, v));
            }

            private void onItemClick(int position, View view) {
                // Repeated taps on the current row are ignored, so the pager is not reset and the
                // selection map is not toggled.
                if (position == lastClickedPosition) {
                    return;
                } else {
                    lastClickedPosition = position;
                    selectPosition(position);
                    nsvp_secondary_classify.setCurrentItem(position, false);
                }
            }
        };
        rv_secondary_classify.setAdapter(classifyAdapter);
    }

}
