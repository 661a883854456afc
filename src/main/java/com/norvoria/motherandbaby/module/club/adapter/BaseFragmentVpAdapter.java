/*
 * Feeds a ViewPager from a list of fragments and a parallel list of page titles, both kept by
 * reference from the constructor. The page count follows the fragment list. Titles fall back to an
 * empty string when the title list is empty.
 */
package com.norvoria.motherandbaby.module.club.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calvatra.framlib.util.ListUtils;
import com.norvoria.motherandbaby.module.club.fragment.VotePartDetailsFragment;

import java.util.List;

public class BaseFragmentVpAdapter extends FragmentStatePagerAdapter {
    private List<VotePartDetailsFragment> fragments;
    private List<String> titles;


    @Override
    public VotePartDetailsFragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is non-empty, it must be at least as long as fragments, or get(position)
        // throws for later pages.
        return !ListUtils.isEmpty(titles) ? titles.get(position) : "";
    }

    protected BaseFragmentVpAdapter(FragmentManager fm, List<VotePartDetailsFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
}
