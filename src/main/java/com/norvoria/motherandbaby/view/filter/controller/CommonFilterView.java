/*
 * Shows a title and a FlowLayout of selectable tags, one per FilterInfo, and tracks the selected
 * index. A tap finds the tag's index by matching its text and tells the optional ClearTimeListener
 * whether the last tag is now chosen. It then rebuilds every tag, so only the selected one is
 * marked. The child views come from initView, which the attribute-set constructor calls.
 */
package com.norvoria.motherandbaby.view.filter.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.FilterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：有布局模板的筛选子view（不同条件的处理）
 */

public class CommonFilterView extends RelativeLayout {
    private TextView titleView;//标题
    private FlowLayout flowLayout;//标签组
    private View lineView;//条条

    /**
     * Index into filterList. It is not checked against the list size, so an index outside the list
     * marks no tag.
     */
    private int selectPosition = 0;
    private ClearTimeListener clearTimeListener;
    /**
     * Entries accumulate, because addFilterData appends: calling it twice shows both lists.
     */
    private List<FilterInfo> filterList = new ArrayList<>();//筛选条件(更多内容筛选)
    private Context context;

    public CommonFilterView(Context context) {
        super(context, null);
        this.context=context;
    }

    public CommonFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(context);
    }

    /**
     * 1.初始化控件
     * @param context
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.layout_common_filter_view, this);
        titleView = (TextView) findViewById(R.id.tv_item_filter_title);
        flowLayout = (FlowLayout) findViewById(R.id.fl_item_filter_data);
        lineView = findViewById(R.id.view_line_filter);
    }

    /**
     * 2.刷新各条标签视图
     */
    private void refreshItems() {
        // The tags are rebuilt from scratch, so the marked tag always matches selectPosition.
        flowLayout.removeAllViews();
        int size = filterList.size();
        for (int i = 0; i < size; i++) {
            flowLayout.addView(createItemView(filterList.get(i), flowLayout, i == selectPosition));
        }
    }

    /**
     * 3.创建每条标签视图并设置标签点击事件
     */
    private View createItemView(FilterInfo filter, FlowLayout flowLayout, boolean isSelect) {
        // Inflated with flowLayout as the parent for its layout params but not attached;
        // refreshItems adds it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_item_common_filter_content, flowLayout, false);
        final TextView tagView = (TextView) inflate.findViewById(R.id.tv_filter_content_tag);
        tagView.setText(filter.getTimeTitle());
        tagView.setSelected(isSelect);
        tagView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                int size = filterList.size();
                // The index is found by title, so with duplicate titles the first match wins. No
                // match keeps the previous selection.
                for (int i = 0; i < size; i++) {//每次点击/刷新先设置选中position
                    String timeTitle = filterList.get(i).getTimeTitle();
                    if (tagView.getText().toString().equals(timeTitle)) {
                        selectPosition = i;
                        break;
                    }
                }
                if (clearTimeListener != null) {
                    //若不是选择自定义标签，则清空自定义标签的时间不可选中
                    if (selectPosition != filterList.size() - 1) {
                        clearTimeListener.onTimeToggled(false);
                    } else {
                        clearTimeListener.onTimeToggled(true);
                    }
                }

                refreshItems();//重新设置筛选条件标签
            }
        });
        return inflate;
    }

    /**
     * 获取选中
     *
     * @return
     */
    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * 3.筛选公共方式
     */
    public void addFilterData(String title, List<FilterInfo> filterList, int selectPosition) {
        // A null or empty title keeps the current title text.
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        this.selectPosition = selectPosition;
        // An empty new list updates only the title and selectPosition, without rebuilding the
        // tags.
        if (this.filterList != null && filterList.size() > 0) {
            this.filterList.addAll(filterList);
            refreshItems();
        }
    }

    /**
     * 4.添加清空自定义时间段回调
     */
    public void setClearTimeClick(ClearTimeListener clearTimeListener) {
        this.clearTimeListener = clearTimeListener;
    }

    //清空自定义时间段回调接口
    public interface ClearTimeListener {
        void onTimeToggled(boolean isSelect);
    }

    /**
     * 设置选中标签
     * @param index
     */
    public void setSelectPosition(int index) {
        // Does not call clearTimeListener. Callers that reset the custom range must reset its
        // views themselves, as TimeController.resetTimeViews does.
        selectPosition = index;
        refreshItems();
    }

    public void setVisiable(boolean isVisiable){
        // Only the divider line is shown or hidden.
        lineView.setVisibility(isVisiable?VISIBLE:GONE);
    }
}
