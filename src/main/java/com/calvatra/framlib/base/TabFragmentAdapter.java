/*
 * Feeds a ViewPager from a fixed list of fragment instances, returning the same instance for a
 * position each time and titles from a parallel list. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps
 * only the shown page resumed, which is what makes BaseFragment's lazyLoad wait for a page to
 * appear.
 */
package com.calvatra.framlib.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, with optional tab titles (same order).
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private List<String> titles;

    public TabFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public TabFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        this(fm, fragments);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles this returns null; with titles, the list needs an entry for every
        // position, or get throws IndexOutOfBoundsException.
        return titles == null ? null : titles.get(position);
    }
}
