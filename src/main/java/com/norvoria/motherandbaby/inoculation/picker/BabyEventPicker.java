/*
 * Shows baby events as pages of a three-column grid inside a ViewPager, with one dot per page, and
 * reports taps to an EventSelectListener. The constructor binds the views, then setupPager loads
 * the birth or pregnancy event list, marks the preselected event, builds one grid and one adapter
 * per page, and jumps to the page that holds the selection. Every page adapter shares the events
 * list. pageIndex is kept current by the page-change listener and turns a grid position into an
 * index into that list. A separate first-event checkbox toggles on its own and reports its state
 * through the same listener.
 */
package com.norvoria.motherandbaby.inoculation.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.calvatra.framlib.commonwidget.face.SidePageAdeapter;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.adapter.BabyEventAdapter;
import com.norvoria.motherandbaby.entity.inoculation.BabyEvent;

import java.util.ArrayList;
import java.util.List;

public class BabyEventPicker {
    private EventSelectListener listener;
    private BabyEvent selectedEvent;
    private Context context;
    private View rootView;
    private LinearLayout firstEventLayout, dotLayout, faceLayout;
    private ImageView firstEventCheck;
    /**
     * Items per page; with three grid columns this gives three rows. Item clicks use it to map a
     * grid position to a list index.
     */
    public static int PAGE_SIZE = 9;
    private List<BabyEvent> events = new ArrayList<>();
    /**
     * Page currently shown. It is first set from the preselected event, then by each page change.
     */
    private int pageIndex = 0;
    /**
     * Replaced in setupPager by the real page count before any grid or dot is made.
     */
    private int pageCount = 4;
    /**
     * One adapter per page, stored at its page's index so toggleSelection can reach all of them.
     */
    private List<BabyEventAdapter> adapters = new ArrayList<>();
    private List<View> dotViews = new ArrayList<>();
    private ViewPager pager;

    public BabyEventPicker(Context context, View view, EventSelectListener listener, BabyEvent selectedEvent) {
        this.context = context;
        this.rootView = view;
        this.listener = listener;
        this.selectedEvent = selectedEvent;
        // bindViews must run first, because setupPager uses the pager, dot row and container that
        // it finds.
        bindViews();
        setupPager();
    }

    /**
     * @Description 圆点
     */
    private void addDots(LinearLayout linearLayout, int index) {
        // Makes one dot per page and selects only the dot for index. Each dot is also kept in
        // dotViews so page changes can move the highlight.
        for (int i = 0; i < pageCount; i++) {
            View dotView = new View(context);
            dotView.setBackgroundResource(R.drawable.emoji_selector_dot);
            dotView.setSelected(i == index);

            int width = context.getResources().getDimensionPixelSize(R.dimen.gudieview_width);
            int height = context.getResources().getDimensionPixelSize(R.dimen.gudieview_heigh);
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(width, height);
            l.setMargins(10, 0, 0, 0);
            linearLayout.addView(dotView, l);
            dotViews.add(dotView);
        }
    }

    /**
     * Consumes only ACTION_MOVE, so the grid cannot scroll, while down and up still reach it and
     * item clicks still fire.
     */
    private View.OnTouchListener createMoveBlocker() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 拦截滑动事件，禁止滑动
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        };
    }

    /**
     * @Description 创建pager界面
     */
    private GridView createPageGrid(int page) {
        // 创建GirdView的实例
        GridView gridView = new GridView(context);
        gridView.setNumColumns(3);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setBackgroundColor(Color.TRANSPARENT);
        gridView.setCacheColorHint(Color.TRANSPARENT);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gridView.setGravity(Gravity.CENTER);
        gridView.setHorizontalSpacing(15);
        gridView.setVerticalSpacing(15);

        // Each adapter gets the whole list plus its page number. adapters.add(page, ...) needs
        // pages built in order 0, 1, 2 on an emptied list, which setupPager ensures.
        BabyEventAdapter eventAdapter = new BabyEventAdapter(context, page, events);
        adapters.add(page, eventAdapter);
        gridView.setAdapter(eventAdapter);
        //禁止滑动
        gridView.setOnTouchListener(createMoveBlocker());

        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Maps the tap into the whole list through the current page: on page 2, position 4
            // gives 2 * 9 + 4 = 22. Empty cells on a partial last page fall past the end and are
            // ignored.
            int index = pageIndex * PAGE_SIZE + position;
            if (index >= events.size()) {
                return;
            }
            if (null != listener) {
                // isLast is true only for the final event in the list.
                listener.onEventClicked(index, events.get(index), index == events.size() - 1);
            }
        });
        return gridView;
    }

    /**
     * @Description 加载事件
     */
    private void setupPager() {
        if (!events.isEmpty()) {
            events.clear();
        }
        // Stage 3 loads birth events; any other stage loads pregnancy events.
        if(Dapplication.getBabyStage() == 3){
            events.addAll(BabyEventManager.getInstance(context).getBirthEvents());
        }else{
            events.addAll(BabyEventManager.getInstance(context).getPregnancyEvents());
        }
        // Events are matched by unchecked name. A match is selected, all others are cleared, and
        // pageIndex becomes the match's page; for example, index 10 gives 10 / 9 = page 1. With no
        // preselected event, the flags stay as loaded.
        if (null != selectedEvent) {
            for (int i = 0; i < events.size(); i++) {
                if (selectedEvent.getUncheckedName().equals(events.get(i).getUncheckedName())) {
                    events.get(i).setSelect(true);
                    pageIndex = i / 9;
                } else {
                    events.get(i).setSelect(false);
                }
            }
        }

        // Ceiling division: 18 events give 2 pages, 20 give 20 / 9 + 1 = 3, and an empty list
        // gives 0 pages with no grids or dots.
        if (events.size() % 9 == 0) {
            pageCount = events.size() / 9;
        } else {//如果不能被9整除
            pageCount = events.size() / 9 + 1;//需要增加1页
        }
        List<View> lstGridViews = new ArrayList<>();
        if (null != adapters) {
            // Emptied so that createPageGrid can insert each adapter at its page index.
            adapters.clear();
        }
        for (int i = 0; i < pageCount; i++) {
            lstGridViews.add(createPageGrid(i));
        }
        SidePageAdeapter faceAdapter = new SidePageAdeapter(lstGridViews);
        pager.setAdapter(faceAdapter);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps pageIndex in step so that clicks map to the visible page, and moves the
                // dot highlight.
                pageIndex = position;
                for (int i = 0; i < dotViews.size(); i++) {
                    dotViews.get(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs after the adapter is set so that the page exists; the dots are then created with
        // the same page selected.
        pager.setCurrentItem(pageIndex);
        addDots(dotLayout, pageIndex);
        faceAdapter.notifyDataSetChanged();
        faceLayout.setVisibility(View.VISIBLE);
    }

    private void bindViews() {
        dotLayout = (LinearLayout) rootView.findViewById(R.id.ll_view_dot);
        pager = (ViewPager) rootView.findViewById(R.id.face_pager);
        faceLayout = (LinearLayout) rootView.findViewById(R.id.face_ll);
        firstEventLayout = rootView.findViewById(R.id.ll_first_fvent);
        firstEventCheck = rootView.findViewById(R.id.iv_first_fvent_check);
        // Starts checked, and the listener hears true once during construction. Each tap then
        // flips the state and reports it.
        firstEventCheck.setSelected(true);
        if (listener != null) listener.onFirstEventToggled(firstEventCheck.isSelected());
        firstEventLayout.setOnClickListener(v -> {
            firstEventCheck.setSelected(!firstEventCheck.isSelected());
            if (listener != null) {
                listener.onFirstEventToggled(firstEventCheck.isSelected());
            }
        });
    }

    /**
     * Clears only the flags on the events; unlike toggleSelection, it calls no adapter.
     */
    public void clearSelection() {
        for (int i = 0; i < events.size(); i++) {
            events.get(i).setSelect(false);
        }
    }

    /**
     * Flips one event's flag and passes the list index and new state to every page adapter. index
     * must lie within the events list.
     */
    public void toggleSelection(int index) {
        events.get(index).setSelect(!events.get(index).isSelect());
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).selectItem(index, events.get(index).isSelect());
        }
    }

    /**
     * 事件选择监听器
     */
    public interface EventSelectListener {
        /**
         * index points into the whole events list, not the page.
         */
        void onEventClicked(int index, BabyEvent event, boolean isLast);

        void onFirstEventToggled(boolean isFirst);
    }
}
