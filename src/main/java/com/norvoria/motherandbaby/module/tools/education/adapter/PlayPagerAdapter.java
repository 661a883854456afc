/*
 * Serves a fixed list of ready-made views to a ViewPager: each page's key object is the view
 * itself, so isViewFromObject compares identity, instantiateItem adds the view at that position to
 * the container, and destroyItem removes it.
 */
package com.norvoria.motherandbaby.module.tools.education.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PlayPagerAdapter extends PagerAdapter {

    private List<View> pages;

    public PlayPagerAdapter(List<View> pages) {
        // The list is kept by reference; getCount reads its size on every call.
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pages.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }
}
