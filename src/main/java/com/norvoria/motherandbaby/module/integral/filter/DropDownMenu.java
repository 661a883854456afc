/*
 * Builds a filter bar: a row of titles above a frame that stacks, bottom to top, the inflated
 * content, a dimming mask and the page holder. onFinishInflate moves the XML children into that
 * frame. setMenuAdapter creates one title and one hidden page for each provider index. toggle and
 * close then choose which page and title are shown. Tabs and pages are matched by child index, and
 * openPosition records the open one, so a second tap on the same title closes it.
 */
package com.norvoria.motherandbaby.module.integral.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.integral.filter.pager.PageProvider;
import com.norvoria.motherandbaby.module.integral.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉筛选菜单：顶部一排标题，每页一个；点标题在内容之上展开该页，再点一次、点遮罩或 close() 收起。
 * 布局中写在 DropDownMenu 里的子视图是被展开页盖住的内容。页的下方留出 getPageWidth 给出的遮罩高度。
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabs;
    private final FrameLayout frame;
    private final View mask;
    private final FrameLayout pages;
    /**
     * -1 means no page is open; any other value is the index shared by the open tab and its page.
     */
    private int openPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        tabs.setBackgroundResource(R.color.white);
        frame = new FrameLayout(context);
        mask = new View(context);
        // Semi-transparent black (alpha 0x88) over the content; a click on it closes the open
        // page.
        mask.setBackgroundColor(0x88000000);
        mask.setVisibility(GONE);
        mask.setOnClickListener(v -> close());
        pages = new FrameLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // XML children are collected before removeAllViews so they can be put back inside the
        // frame, under the menu's own rows.
        List<View> content = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            content.add(getChildAt(i));
        }
        removeAllViews();
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 makes the frame take all the height left below the tab row.
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        for (View view : content) {
            frame.addView(view);
        }
        // Added after the content and before the pages, so the mask dims the content while the
        // open page draws above the mask.
        frame.addView(mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frame.addView(pages, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /** 按 provider 建出标题和各页（各页先隐藏） */
    public void setMenuAdapter(PageProvider provider) {
        // Resets state before rebuilding, so openPosition never points at a page from the previous
        // provider.
        close();
        tabs.removeAllViews();
        pages.removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.x20);
        for (int i = 0; i < provider.getCount(); i++) {
            FilterCheckedTextView tab = new FilterCheckedTextView(getContext());
            tab.setText(provider.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setTextColor(getResources().getColorStateList(R.color.pm_filter_tab_text));
            // Copied to a final local so each title's listener toggles its own index.
            final int position = i;
            tab.setOnClickListener(v -> toggle(position));
            // Width 0 with weight 1 splits the row evenly, e.g. three titles each take a third of
            // it.
            tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            View page = provider.instantiateView(i, pages);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The bottom margin leaves a strip below the page where the mask shows through and can
            // be tapped to close.
            params.bottomMargin = provider.getPageWidth(i);
            page.setVisibility(GONE);
            pages.addView(page, params);
        }
    }

    /**
     * position must be a tab index from the last setMenuAdapter call; the cast relies on tabs
     * holding only FilterCheckedTextView children.
     */
    public void setTabText(int position, String text) {
        ((FilterCheckedTextView) tabs.getChildAt(position)).setText(text);
    }

    /** 收起展开的页 */
    public void close() {
        openPosition = -1;
        mask.setVisibility(GONE);
        // Walks pages and tabs by the same index, relying on setMenuAdapter adding exactly one tab
        // per page.
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).setVisibility(GONE);
            ((FilterCheckedTextView) tabs.getChildAt(i)).setChecked(false);
        }
    }

    private void toggle(int position) {
        // Tapping the title that is already open closes it instead of reopening it.
        if (openPosition == position) {
            close();
            return;
        }
        openPosition = position;
        mask.setVisibility(VISIBLE);
        // Shows only the chosen page and checks only its title, so moving straight from one title
        // to another needs no close first.
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
            ((FilterCheckedTextView) tabs.getChildAt(i)).setChecked(i == position);
        }
    }
}
