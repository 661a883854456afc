/*
 * Supplies the three dropdown pages of a points-mall filter bar, one for each title index 0, 1 and
 * 2: a ranking list, an ascending/descending list, and a combined category and points-range grid.
 * Each list page builds its own FilterCondition list with the first entry preselected and shows it
 * in a SingleListView. A tap on a row marks only that row selected, redraws the list, and reports
 * the title index and condition to the FilterListener. The grid page is handed to DoubleGridView,
 * which receives the category list last given to setProducts and reports only when its own confirm
 * button is pressed. A static click timestamp is shared by every instance so that taps under 500
 * ms apart are dropped.
 */
package com.norvoria.motherandbaby.module.integral.filter.pager;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.integral.CategoryProduct;
import com.norvoria.motherandbaby.entity.integral.FilterCondition;
import com.norvoria.motherandbaby.module.integral.filter.listener.FilterListener;
import com.norvoria.motherandbaby.module.integral.filter.view.DoubleGridView;
import com.norvoria.motherandbaby.module.integral.filter.view.SingleListView;
import com.norvoria.motherandbaby.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterPagerAdapter implements PageProvider {

  /**
   * Starts empty and is replaced by setProducts. It must be non-empty before page 2 is built,
   * because DoubleGridView.build reads the first entry of its own copy.
   */
  private List<CategoryProduct> products = new ArrayList<>();
  private String[] titles;
  private final Context context;
  private FilterListener listener;
  /**
   * Static, so one timestamp is shared by every adapter and every page; isRapidClick both reads
   * and updates it.
   */
  public static long lastClickTime;//记录上次点击时间

  public FilterPagerAdapter(Context context, String[] titles, FilterListener listener) {
    this.context = context;
    this.titles = titles;
    this.listener = listener;
  }

  @Override public View instantiateView(int position, FrameLayout container) {
    // Only positions 0 to 2 replace this. Any other position returns the container's existing
    // child at that index, which is null when there is none.
    View view = container.getChildAt(position);
    switch (position) {
      case 0:
        view = createPointsView();
        break;
      case 1:
        view = createSortView();
        break;
      case 2:
        view = createPriceView();
        break;
      default:
        break;
    }
    return view;
  }

  @Override public String getPageTitle(int position) {
    return titles[position];
  }

  @Override public int getCount() {
    return titles.length;
  }

  @Override public int getPageWidth(int position) {
    // Position 3 gets zero width; every other page is 140 dp converted to pixels for the current
    // screen density.
    return position == 3 ? 0 : ConvertUtils.dpToPx(context, 140);
  }

  /**
   * 创建升降序选项页
   *
   */
  private View createSortView() {
    List<FilterCondition> filterList = new ArrayList<>();
    // Ids 5, 3 and 4 reach the listener inside the chosen condition, and the first row starts
    // selected.
    filterList.add(new FilterCondition(5, "不限", true));
    filterList.add(new FilterCondition(3, "升序", false));
    filterList.add(new FilterCondition(4, "降序", false));

    ListView listView = new SingleListView(context);
    listView.setAdapter(new LvCommonAdapter<FilterCondition>(context, filterList, R.layout.lv_item_filter) {
      @Override
      protected void convert(LvViewHolder holder, FilterCondition data, int position) {
        TextView tv_type=holder.getView(R.id.tv_item_filter);
        tv_type.setText(data.getTitle());
        final int padding15 = ConvertUtils.dpToPx(mContext, 15);
        tv_type.setPadding(padding15,padding15,0,padding15);
        tv_type.setBackgroundResource(R.color.white);
        // Shows the divider line on every row except the first.
        holder.setVisible(R.id.v_filter_line, position!=0);
        holder.getView(R.id.tv_item_filter).setSelected(data.isSelect());
        // The lambda captures this row's position and item, so each rebind of a recycled row
        // replaces the listener with one for the item it now shows.
        holder.getConvertView().setOnClickListener(v -> onItemClick(filterList, position, data, v));
      }

      private void onItemClick(List<FilterCondition> filterList,
                               int position, FilterCondition filterCondition, View view) {
        if (isRapidClick()) {
          return;
        }
        // Clears every other flag so that only the tapped row is selected before the list is
        // redrawn.
        selectOnly(filterList,position);
        notifyDataSetChanged();
        if (listener != null) {
          // Index 1 is this page's title position, matching case 1 in instantiateView.
          listener.onFilterSelected(1,filterCondition);
        }
      }
    });
    return listView;
  }
  public boolean isRapidClick() {
    long currentTime = System.currentTimeMillis();
    long elapsedTime = currentTime - lastClickTime;
    // Only a gap strictly between 0 and 500 ms counts as rapid. A rapid click does not move
    // lastClickTime, so the window is measured from the last accepted click. Example: after a
    // click accepted at 1000 ms, taps at 1300 and 1600 ms give gaps of 300 (dropped) and 600
    // (accepted).
    if (0<elapsedTime && elapsedTime<500) {
      return true;
    }
    lastClickTime = currentTime;
    return false;
  }
  /**
   * 创建排行选项页
   *
   */
  private View createPointsView() {
    List<FilterCondition> filterList = new ArrayList<>();
    filterList.add(new FilterCondition(0, "不限", true));
    filterList.add(new FilterCondition(1, "兑换排行", false));
    filterList.add(new FilterCondition(2, "用户评分", false));

    ListView listView = new SingleListView(context);
    listView.setAdapter(new LvCommonAdapter<FilterCondition>(context, filterList, R.layout.lv_item_filter) {
      @Override
      protected void convert(LvViewHolder holder, FilterCondition data, int position) {
        TextView tv_type=holder.getView(R.id.tv_item_filter);
        tv_type.setText(data.getTitle());
        final int padding15 = ConvertUtils.dpToPx(mContext, 15);
        tv_type.setPadding(padding15,padding15,0,padding15);
        tv_type.setBackgroundResource(R.color.white);
        holder.setVisible(R.id.v_filter_line, position!=0);
        holder.getView(R.id.tv_item_filter).setSelected(data.isSelect());
        holder.getConvertView().setOnClickListener(v -> onItemClick(filterList, position, data, v));
      }

      private void onItemClick(List<FilterCondition> filterList,
                               int position, FilterCondition filterCondition, View view) {
        if (isRapidClick()) {
          return;
        }
        selectOnly(filterList,position);
        notifyDataSetChanged();
        if (listener != null) {
          // Reports title position 0, the ranking page.
          listener.onFilterSelected(0,filterCondition);
        }
      }
    });
    return listView;
  }

  /**
   * 创建分类与积分值选项页
   *
   * @return 页面视图
   */
  private View createPriceView() {
    // These use a four-argument constructor, unlike the list pages. DoubleGridView greys out any
    // tier whose getMaxPrice is not below the user's points.
    List<FilterCondition> conditions = new ArrayList<>();
    conditions.add(new FilterCondition(5, 0, "不限", true));
    conditions.add(new FilterCondition(6, 1, "1-1000", false));
    conditions.add(new FilterCondition(7, 1000, "1000-2000", false));
    conditions.add(new FilterCondition(8, 2000, "2000-3000", false));
    conditions.add(new FilterCondition(9, 3000, "3000-5000", false));
    conditions.add(new FilterCondition(10, 5000, "5000以上", false));

    // The order matters: setProducts and setConditions fill the view's lists and preselect index
    // 0, then build reads index 0 of both. The listener is passed through so the grid's confirm
    // button calls onFilterConfirmed directly instead of onFilterSelected.
    return new DoubleGridView(context).setProducts(products)
        .setConditions(conditions)
        .setListener(listener)
        .build();
  }

  public void setProducts(List<CategoryProduct> products) {
    // Keeps the caller's list by reference. A grid page that is already built is not updated,
    // since DoubleGridView copies the entries into its own list.
    this.products = products;
  }

  /**
   * Marks only the entry at position as selected and returns the same list. An out-of-range
   * position leaves every entry unselected, and a null or empty list is returned unchanged.
   */
  public List<FilterCondition> selectOnly(List<FilterCondition> dataList, int position) {
    if (dataList != null && dataList.size() >= 1) {
      for (int i = 0; i < dataList.size(); i++) {
        dataList.get(i).setSelect(i == position);
      }
    }
    return dataList;
  }
}
