/*
 * Shows a back-to-top button once a RecyclerView has scrolled past one and a half screen heights,
 * and scrolls the list back to its start when the button is tapped. The constructor installs a
 * LinearLayoutManager for the chosen display mode, hides the button and hooks a scroll listener.
 * Each scroll event posts a message to a Handler, whose callback computes the current scroll
 * offset and toggles the button. Modes 0 and 1 estimate the offset from the first visible item's
 * size times its position; modes 2 and 3 sum per-position sizes remembered in a map as items
 * become first visible.
 */
package com.norvoria.motherandbaby.club.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.DisplayUtils;

import java.util.HashMap;
import java.util.Map;

public class BackToTopController {
    private final ImageView backToTopButton;
    private final RecyclerView recyclerView;
    private Context context;
    // 0:线性竖向 1:线性横向 2:逐项累加竖向 3:逐项累加横向
    private int displayMode = 0;
    private LinearLayoutManager layoutManager;
    private int itemHeight;
    private int scrollOffset;
    private int itemWidth;
    /**
     * Sizes keyed by adapter position, recorded the first time a position is first visible and
     * never updated or cleared afterwards.
     */
    private Map<Integer, Integer> itemSizeMap = new HashMap<>();
    /**
     * Scratch sum used by computeGridOffset and reset to zero at the end of each call.
     */
    private int itemSizeSum;
    private float showThreshold = 0;
    /**
     * Created without a looper argument, so messages run on the thread that built the controller;
     * the callback returns true to mark each message handled.
     */
    private Handler handler = new Handler(msg ->
                                                  updateButtonVisibility(msg)
    );

    public BackToTopController(
            Context context,
            RecyclerView recyclerView,
            ImageView backToTopButton,
            int mode
    ) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.backToTopButton = backToTopButton;
        // On a 1920-pixel-high screen the button appears after 2880 pixels of scrolling.
        this.showThreshold = DisplayUtils.getScreenHeight(context) * 1.5f;

        setDisplayMode(mode);

        backToTopButton.setVisibility(View.GONE);

        backToTopButton.setOnClickListener(new SafeClickListener() {

            @Override
            protected void onSafeClick(View v) {
                //滚动到顶部，平滑慢速滑动
                recyclerView.smoothScrollToPosition(0);
                //快速滚动
                recyclerView.scrollTo(0, 0);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView , int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView , int dx , int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visibility is updated through the handler rather than inline, so the check runs
                // after the current scroll callback returns.
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * 处理返回顶部按钮显示和隐藏逻辑
     */
    private boolean updateButtonVisibility(Message msg) {
        // Visibility flips only when it differs from what the offset calls for, so repeated scroll
        // messages cause no redundant changes.
        if (getScrollOffset() >= showThreshold && backToTopButton.getVisibility() == View.GONE) {
            backToTopButton.setVisibility(View.VISIBLE);
        } else if (getScrollOffset() < showThreshold && backToTopButton.getVisibility() == View.VISIBLE) {
            backToTopButton.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * 获取首个可见项对应的滑动偏距
     */
    public int getScrollOffset() {
        if (displayMode == 0) {
            //线性竖向布局
            int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
            if (firstVisiblePos >= 0) {
                View firstVisibleView = layoutManager.findViewByPosition(firstVisiblePos);
                // Assumes every item has the first visible item's height: with 200-pixel items,
                // position 5 and a top of -50 the offset is 1050.
                scrollOffset = (firstVisibleView.getHeight()) * firstVisiblePos - firstVisibleView.getTop();
                itemWidth = firstVisibleView.getWidth();
                itemHeight = firstVisibleView.getHeight();
            } else {
                scrollOffset = 0;
            }
        } else if (displayMode == 1) {
            //线性横向布局
            int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
            if (firstVisiblePos >= 0) {
                View firstVisibleView = layoutManager.findViewByPosition(firstVisiblePos);
                // Since right minus width is the item's left edge, this equals width times
                // position minus left, the horizontal twin of mode 0.
                scrollOffset = (firstVisibleView.getWidth()) * firstVisiblePos - firstVisibleView.getRight() + firstVisibleView.getWidth();
                itemWidth = firstVisibleView.getWidth();
                itemHeight = firstVisibleView.getHeight();
            } else {
                scrollOffset = 0;
            }
        } else if (displayMode == 2
                   || displayMode == 3) {
            //按各项尺寸累加计算
            int firstVisiblePos = computeGridOffset();
            scrollOffset = firstVisiblePos;
        }
        return scrollOffset;
    }

    /**
     * 设置RV排列方向
     *
     * @param orientation LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL
     */
    public void setLayoutOrientation(int orientation) {
        // Replaces the RecyclerView's layout manager with a new linear one; setGridOrientation
        // does the same.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 设置RV排列方向
     * @param orientation LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL
     */
    public void setGridOrientation(int orientation) {
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 设置显示模式
     *
     * @param displayMode 显示模式
     */
    public void setDisplayMode(int displayMode) {
        // Values outside 0 to 3 change neither the mode nor the layout manager.
        switch (displayMode) {
            case 0:
                this.displayMode = 0;
                setLayoutOrientation(LinearLayoutManager.VERTICAL);
                break;
            case 1:
                this.displayMode = 1;
                setLayoutOrientation(LinearLayoutManager.HORIZONTAL);
                break;
            case 2:
                this.displayMode = 2;
                setGridOrientation(LinearLayoutManager.VERTICAL);
                break;
            case 3:
                this.displayMode = 3;
                setGridOrientation(LinearLayoutManager.HORIZONTAL);
                break;
        }
    }


    /**
     * 按已记录的各项尺寸累加计算 RecyclerView 滚动偏距
     *
     * @return 首个可见项的偏移量
     */
    public int computeGridOffset() {
        int scrollOffset = 0;//偏距
        int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();//取得首位可见项的索引

        if (firstVisiblePos >= 0) {
            View firstVisibleView = layoutManager.findViewByPosition(firstVisiblePos);//取得到首位可见项的View
            int itemOffset = 0;
            if (displayMode == 2) {
                itemOffset = firstVisibleView.getHeight();//item的高
            } else if (displayMode == 3) {
                itemOffset = firstVisibleView.getWidth();//item的宽
            }
            // A size is stored only for a position not yet in the map, so the first measurement of
            // each position is the one kept.
            if (itemSizeMap.size() == 0) {
                itemSizeMap.put(firstVisiblePos, itemOffset);
            } else {
                if (!itemSizeMap.containsKey(firstVisiblePos)) {
                    itemSizeMap.put(firstVisiblePos, itemOffset);
                }
            }
            int itemCurSumOffset = 0;
            if (displayMode == 2) {
                itemCurSumOffset = firstVisibleView.getTop();//RV滚动时  item离顶部的距离(负数)
            } else if (displayMode == 3) {
                itemCurSumOffset = firstVisibleView.getRight();//RV滚动时  item右边缘的位置
            }
            // Earlier positions without an entry in itemSizeMap count with the first visible
            // item's size. Entries are filled as scrolling passes through positions one by one.
            for (int i = 0; i < firstVisiblePos; i++) {
                //将当前位置之前的所有尺寸累加
                Integer size = itemSizeMap.get(i);
                // Example in mode 2: recorded sizes 100 and 120 for positions 0 and 1, no entry
                // for 2, and first visible position 3 with height 80 and top -30 give a sum of 300
                // and an offset of 330.
                itemSizeSum += size != null ? size : itemOffset;
            }
            if (displayMode == 2) {
                scrollOffset = itemSizeSum - itemCurSumOffset;//求出偏距
            } else if (displayMode == 3) {
                // Adding the width to minus the right edge turns it into minus the left edge,
                // matching the vertical case's use of top.
                scrollOffset = itemSizeSum - itemCurSumOffset + itemOffset;//求出偏距
            }
            this.itemWidth = firstVisibleView.getWidth();
            this.itemHeight = firstVisibleView.getHeight();
            // Resetting the field keeps the next call from adding onto this sum.
            itemSizeSum = 0;
        }
        return scrollOffset;
    }
}
