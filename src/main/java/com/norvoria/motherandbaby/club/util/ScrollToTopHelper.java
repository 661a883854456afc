/*
 * Adds a back-to-top button to a RecyclerView laid out by a GridLayoutManager that this helper
 * creates. Each scroll event posts a message to a Handler, whose callback estimates the scroll
 * distance from the first visible item. The button appears once that distance reaches one screen
 * height and hides again below it. Tapping the button scrolls back to position 0. getScrollOffset
 * relies on the layout manager that setDirection creates for direction 1 or 2.
 */
package com.norvoria.motherandbaby.club.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.commonwidget.SafeClickListener;

/********************************************
 * 功能说明: 返回顶部工具类
 */
public class ScrollToTopHelper {

    private Context context;
    private int threshold = 0;
    private RecyclerView recyclerView;
    private ImageView backToTopView;
    private int direction = 0;//1：垂直(高)，2：水平(宽)
    private GridLayoutManager layoutManager;
    private int scrollOffset;//滚动距离
    private int itemWidth;
    private int itemHeight;

    public ScrollToTopHelper(Context context,RecyclerView recyclerView, ImageView backToTopView, int direction, int screen) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.backToTopView = backToTopView;
        this.direction = direction;
        this.threshold = DisplayUtils.getScreenHeight(context);
        this.backToTopView.setVisibility(View.GONE);
        this.backToTopView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                recyclerView.smoothScrollToPosition(0);
                recyclerView.scrollTo(0, 0);
            }
        });
        // The last constructor argument is used as the grid's span count.
        setDirection(direction, screen);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll callback only posts a message; the visibility check runs later on
                // the Handler's thread. Field initialisers run before the constructor body, so
                // scrollHandler already exists when this listener is added.
                scrollHandler.sendEmptyMessage(1);
            }
        });
    }

    private Handler.Callback scrollCallBack = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            // Visibility changes only when the offset has crossed the threshold, so repeated
            // messages leave it alone. Returning true marks the message as handled.
            if (getScrollOffset() >= threshold && backToTopView.getVisibility() == View.GONE) {
                backToTopView.setVisibility(View.VISIBLE);
            } else if (getScrollOffset() < threshold && backToTopView.getVisibility() == View.VISIBLE) {
                backToTopView.setVisibility(View.GONE);
            }
            return true;
        }
    };

    /**
     * Created without an explicit Looper, so it binds to the Looper of the thread that constructs
     * the helper.
     */
    private Handler scrollHandler = new Handler(scrollCallBack);

    /**
     * 获取滚动偏移量
     * @return
     */
    public int getScrollOffset() {
        if (direction == 1) {
            int spanSize = layoutManager.getSpanCount();/*每行的列数*/
            // With no laid-out item, firstView is null and the last stored offset is returned.
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            // Assumes every row has the first item's height. With span 2, first visible position
            // 5, height 300 and top −100, row is 2 and the offset is 2 × 300 + 100 = 700.
            int row = firstItemPosition / spanSize;/*当前最上行行数,第一行为0，依次类推*/
            View firstView = layoutManager.findViewByPosition(firstItemPosition);
            if (firstView == null) return scrollOffset;
            scrollOffset = row * firstView.getHeight() - firstView.getTop();
            itemWidth = firstView.getWidth();
            itemHeight= firstView.getHeight();
        } else if (direction == 2) {
            int spanSize = layoutManager.getSpanCount();
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            int row = firstItemPosition / spanSize;
            row = row + 1;//列数
            View firstView = layoutManager.findViewByPosition(firstItemPosition);
            if (firstView == null) return scrollOffset;
            // Since right equals left plus width, (row+1) × width − right equals row × width −
            // left. For example, span 3, position 4, width 200 and right 150 give 2 × 200 − 150 =
            // 250.
            scrollOffset = row * firstView.getWidth() - firstView.getRight();
            itemWidth = firstView.getWidth();
            itemHeight= firstView.getHeight();
        }
        return scrollOffset;
    }

    /**
     * 配置布局
     *
     * @param span
     */
    public void configureLayout(int direction,int span) {
        // Here direction is a RecyclerView orientation constant, not the helper's 1/2 code, and
        // the new manager replaces any manager the RecyclerView already had.
        layoutManager = new GridLayoutManager(context, span);
        layoutManager.setOrientation(direction);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 设置滑动的方向
     */
    public void setDirection(int direction, int span) {
        // Any code other than 1 or 2 creates no layout manager and leaves the stored direction as
        // it was.
        if (direction == 1) {//垂直
            this.direction = 1;
            configureLayout(LinearLayoutManager.VERTICAL,span);
        } else if (direction == 2) {//水平
            this.direction = 2;
            configureLayout(LinearLayoutManager.HORIZONTAL,span);
        }
    }
}
