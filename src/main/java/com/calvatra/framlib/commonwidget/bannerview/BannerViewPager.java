/*
 * Hosts an inner ViewPager and an optional indicator view. create copies the data, attaches and
 * resets the indicator, then installs a fresh adapter and starts auto-play. When looping applies
 * (enabled and more than one item), the adapter reports MAX_VALUE copies of the list, the pager
 * starts in the middle, and every adapter position maps back to a data index by modulo. Auto-play
 * is a Runnable on the main-thread Handler that moves one page and reposts itself; a touch pauses
 * it, and lift-off, cancel or detaching control when it runs again or stops.
 */
package com.calvatra.framlib.commonwidget.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvatra.framlib.commonwidget.bannerview.holder.BannerViewHolder;
import com.calvatra.framlib.commonwidget.bannerview.holder.HolderCreator;
import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: 可循环、自动播放, 底部指示器
 */
public class BannerViewPager<T, VH extends BannerViewHolder<T>> extends RelativeLayout {

    /** 循环时每份数据重复的次数, 从中间开始 */
    private static final int MAX_VALUE = 500;

    private final ViewPager viewPager;
    private final List<T> list = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private OnPageClickListener onPageClickListener;
    private IIndicator indicator;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private int indicatorMargin;
    private int indicatorVisibility = VISIBLE;
    private boolean isAutoPlay = true;
    private boolean isCanLoop = true;
    /**
     * Tracks whether loopRunnable is posted, so startLoop never posts it twice and stopLoop
     * removes it only when it is pending.
     */
    private boolean isLooping;
    /**
     * Milliseconds between automatic page moves; it is also the delay before the first move.
     */
    private int interval = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            // With zero or one item the runnable neither moves nor reposts, so auto-play ends by
            // itself.
            if (list.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                handler.postDelayed(this, interval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator gets the data index, not the pager index. For example, with 3
                // items pager position 752 becomes 752 % 3 = 2.
                if (indicator != null && list.size() > 0) {
                    indicator.onPageSelected(getRealPosition(position));
                }
            }
        });
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.isAutoPlay = autoPlay;
        // Turning auto-play on does not start it here; it begins at the next create, setCanLoop
        // with data, or touch release.
        if (!autoPlay) {
            stopLoop();
        }
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.isCanLoop = canLoop;
        // With data present, the adapter is rebuilt so the page count and starting page follow the
        // new mode, and auto-play is restarted.
        if (!list.isEmpty()) {
            setupViewPager();
        }
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorView(IIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    /**
     * Only the bottom margin is set, and it is read only when setupIndicator first adds the
     * indicator.
     */
    public BannerViewPager<T, VH> setIndicatorMargin(int bottom) {
        this.indicatorMargin = bottom;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        // The stored value is also reapplied on every create.
        if (indicator instanceof View) {
            ((View) indicator).setVisibility(visibility);
        }
        return this;
    }

    /** 填入数据, 建好页面与指示器并开始轮播 */
    public void create(List<T> data) {
        // The check runs before the list is cleared, so a failed call keeps the previous data.
        if (holderCreator == null) {
            throw new NullPointerException("You must set HolderCreator for BannerViewPager");
        }
        list.clear();
        // Null data gives an empty banner: indicator size 0, adapter count 0 and no auto-play.
        if (data != null) {
            list.addAll(data);
        }
        setupIndicator();
        setupViewPager();
    }

    public List<T> getList() {
        return list;
    }

    public int getCurrentItem() {
        // Maps the pager position to a data index, and returns 0 for an empty list rather than
        // taking a modulo by zero.
        return list.isEmpty() ? 0 : getRealPosition(viewPager.getCurrentItem());
    }

    public void startLoop() {
        // Needs at least two items and auto-play on; if a loop is already posted, this call does
        // nothing.
        if (!isLooping && isAutoPlay && list.size() > 1) {
            handler.postDelayed(loopRunnable, interval);
            isLooping = true;
        }
    }

    public void stopLoop() {
        if (isLooping) {
            handler.removeCallbacks(loopRunnable);
            isLooping = false;
        }
    }

    private void setupIndicator() {
        if (indicator == null) {
            return;
        }
        // The indicator must be a View; any other implementation makes this cast throw
        // ClassCastException.
        View indicatorView = (View) indicator;
        // Adding the indicator only when it is not already a child lets create run again with the
        // same indicator. Gravity and margin changes made after the first add do not move it.
        if (indicatorView.getParent() != this) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            // START and LEFT align it to the start edge, END and RIGHT to the end edge, and
            // anything else, including the default, centres it.
            if ((indicatorGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.START
                    || (indicatorGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                lp.addRule(ALIGN_PARENT_START);
            } else if ((indicatorGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.END
                    || (indicatorGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                lp.addRule(ALIGN_PARENT_END);
            } else {
                lp.addRule(CENTER_HORIZONTAL);
            }
            lp.bottomMargin = indicatorMargin;
            addView(indicatorView, lp);
        }
        indicatorView.setVisibility(indicatorVisibility);
        indicator.setPageSize(list.size());
        // The indicator resets to the first dot. When looping, the middle page is a multiple of
        // the list size, so it also maps to index 0.
        indicator.onPageSelected(0);
        indicator.notifyDataChanged();
    }

    private void setupViewPager() {
        // Stopping first clears any pending post, so the new adapter starts with exactly one.
        stopLoop();
        viewPager.setAdapter(new BannerPagerAdapter());
        if (isLoopEnabled()) {
            // Example with 4 items: the count is 2000 and middle is 250 * 4 = 1000, which maps to
            // item 0 and leaves 1000 pages of swiping in each direction.
            int middle = MAX_VALUE / 2 * list.size();
            viewPager.setCurrentItem(middle, false);
        }
        startLoop();
    }

    private boolean isLoopEnabled() {
        return isCanLoop && list.size() > 1;
    }

    private int getRealPosition(int position) {
        // Without looping, positions run from 0 to size - 1, so the modulo leaves them unchanged.
        return list.isEmpty() ? 0 : position % list.size();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the final ACTION_UP or ACTION_CANCEL resumes auto-play; pointer-up events of extra
        // fingers carry other action codes.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Pausing at dispatch sees the touch before the ViewPager or any page's click
                // handling, so auto-play cannot move the page during the user's drag.
                stopLoop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startLoop();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending Runnable, so the Handler stops advancing and holding this view once
        // it leaves the window.
        stopLoop();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Looping multiplies the list by MAX_VALUE; otherwise each item is one page.
            return isLoopEnabled() ? list.size() * MAX_VALUE : list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page View itself as its key object, so identity
            // comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int realPosition = getRealPosition(position);
            // Each instantiation creates a new holder and inflates a new view; nothing is
            // recycled, and destroyItem just removes the view.
            VH holder = holderCreator.createViewHolder();
            View view = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.bindView(view, list.get(realPosition), realPosition, list.size());
            // realPosition is captured here, so the click reports the data index rather than the
            // adapter position.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPageClickListener != null) {
                        onPageClickListener.onPageClick(realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }
}
