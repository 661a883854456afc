package com.calvatra.framlib.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * State pager adapter (pages away from the current one keep only their saved state) over a
 * fixed list of fragments, with optional tab titles (same order).
 */
public class BaseFragmentStateAdapter extends FragmentStatePagerAdapter {
    private final List<? extends Fragment> fragments;
    private List<String> titles;

    public BaseFragmentStateAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public BaseFragmentStateAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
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
        return titles == null ? null : titles.get(position);
    }
}
