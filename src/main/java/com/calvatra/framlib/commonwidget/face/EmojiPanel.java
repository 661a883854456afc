/*
 * Builds the swipeable emoji keyboard inside a given root view. It looks up the pager, dot strip
 * and container, then makes sure the shared emoji map is filled, loading it asynchronously when
 * empty. Only then does it create five grid pages, each backed by an EmojiAdapter, plus one
 * indicator dot per page. A tap on an emoji cell resolves to a code and drawable that go to the
 * EmojiSelectListener, and a tap on the delete cell calls its remove method. The page change
 * listener keeps currentPage and the selected dot in step with the pager; the tap handler uses
 * currentPage to turn a cell into an emoji index.
 */
package com.calvatra.framlib.commonwidget.face;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.calvatra.framlib.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EmojiPanel {
    private Context context;
    private View rootView;
    private boolean showDots;

    private ViewPager viewPager;
    private LinearLayout faceLayout;
    private LinearLayout dotLayout;
    private List<View> dotViews = new ArrayList<>();

    private ArrayList<String> emojiNames;
    private EmojiSelectListener emojiListener;

    /**
     * Emoji cells per page. With the delete cell each grid has 32 cells, four rows of the eight
     * columns set in createPage. EmojiAdapter reads this shared static value too.
     */
    public static int pageSize = 31;
    private int currentPage = 0;

    public EmojiPanel(Context ctx, View parentView, boolean showIndicator, EmojiSelectListener listener) {
        this.context = ctx;
        this.rootView = parentView;
        this.showDots = showIndicator;
        this.emojiListener = listener;
        bindViews();
        loadEmojis();
    }

    /**
     * Adds five dots, one per page built in setupPager, with the dot at selectedIndex marked
     * selected; the left margin is in raw pixels.
     */
    private void addDots(LinearLayout container, int selectedIndex) {
        for (int i = 0; i < 5; i++) {
            View dot = new View(context);
            dot.setBackgroundResource(R.drawable.emoji_selector_dot);
            dot.setSelected(i == selectedIndex);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    context.getResources().getDimensionPixelSize(R.dimen.gudieview_width),
                    context.getResources().getDimensionPixelSize(R.dimen.gudieview_heigh));
            params.setMargins(10, 0, 0, 0);

            container.addView(dot, params);
            dotViews.add(dot);
        }
    }

    /**
     * Consumes move events so the grid itself does not scroll.
     */
    private View.OnTouchListener createTouchBlocker() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                // Returning true for ACTION_MOVE consumes drags so the grid does not scroll. Down
                // and up events still reach the grid, so item clicks keep working.
                return e.getAction() == MotionEvent.ACTION_MOVE;
            }
        };
    }

    private GridView createPage(int pageIndex) {
        GridView gridView = new GridView(context);
        gridView.setNumColumns(8);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setBackgroundColor(Color.TRANSPARENT);
        gridView.setCacheColorHint(Color.TRANSPARENT);
        gridView.setHorizontalSpacing(15);
        gridView.setVerticalSpacing(15);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(new EmojiAdapter(context, pageIndex));
        gridView.setOnTouchListener(createTouchBlocker());


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position pageSize is the delete cell, matching EmojiAdapter's layout.
                if (position == pageSize) {
                    emojiListener.remove();
                } else {
                    // Example: with currentPage 1 and position 4 the index is 1 * 31 + 4 = 35.
                    // Indexes at or past the loaded emoji count fall on empty cells and are
                    // ignored.
                    int emojiIndex = currentPage * pageSize + position;
                    if (emojiIndex >= EmojiManager.emojiResIds.size()) return;
                    // emojiNames holds the keys of the same map in the same order that
                    // EmojiAdapter copied the values, so index i names the emoji drawn at index i.
                    String emojiStr = emojiNames.get(emojiIndex);
                    int emojiId = EmojiManager.emojiResIds.get(emojiStr);
                    Resources res = context.getResources();
                    Drawable emojiDrawable = res.getDrawable(emojiId);
                    emojiListener.onEmojiSelected(emojiDrawable, emojiStr);
                }
            }
        });

        return gridView;

    }

    private void loadEmojis() {
        // An empty map means nothing is loaded yet. The pages are built only after the load
        // finishes, because each adapter copies the map when it is created.
        if (EmojiManager.emojiResIds.keySet().size() == 0) {
            // Emoji data not loaded yet - trigger async load
            EmojiManager.getInstance().loadEmojiList(context, new EmojiManager.EmojiLoadListener() {
                @Override
                public void onLoaded() {
                    setupPager();
                }
            });
        } else {
            setupPager();
        }
    }

    private void setupPager() {
        Set<String> emojisSet = EmojiManager.emojiResIds.keySet();
        emojiNames = new ArrayList<>();
        emojiNames.addAll(emojisSet);

        List<View> pages = new ArrayList<>();
        // The page count is fixed at five, which shows up to 155 emoji at 31 per page; later
        // entries get no cell.
        for (int i = 0; i < 5; i++) {
            pages.add(createPage(i));
        }

        SidePageAdeapter adapter = new SidePageAdeapter(pages);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The tap handler uses currentPage to compute emoji indexes, so it has to follow
                // the visible page.
                currentPage = position;
                for (int i = 0; i < dotViews.size(); i++) {
                    dotViews.get(i).setSelected(i == position);
                }
            }
        });

        // currentPage starts at 0, which matches the dot marked selected on the next line.
        viewPager.setCurrentItem(currentPage);
        addDots(dotLayout, 0);
        adapter.notifyDataSetChanged();
        // showDots decides whether the whole panel container is visible, not only the dot strip.
        faceLayout.setVisibility(showDots ? View.VISIBLE : View.GONE);
    }


    private void bindViews() {
        dotLayout = (LinearLayout) rootView.findViewById(R.id.ll_view_dot);
        viewPager = (ViewPager) rootView.findViewById(R.id.face_pager);
        faceLayout = (LinearLayout) rootView.findViewById(R.id.face_ll);
    }

    public interface EmojiSelectListener {
        void onEmojiSelected(Drawable emojiDrawable, String emojiId);

        void remove();
    }
}
