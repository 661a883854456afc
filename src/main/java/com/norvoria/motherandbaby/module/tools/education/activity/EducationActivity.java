/*
 * Shows a screen with a title bar and a two-page swipeable pager linked to a tab strip, one page
 * each for FetalMusicFragment and PeopleListFragment. initViews sets the title and back action and
 * then builds the pager. The view fields it uses must already be bound from the layout that
 * getLayoutId returns.
 */
package com.norvoria.motherandbaby.module.tools.education.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragmentStateAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.education.fragment.FetalMusicFragment;
import com.norvoria.motherandbaby.module.tools.education.fragment.PeopleListFragment;

import java.util.ArrayList;
import java.util.List;

public class EducationActivity extends BaseActivity {
    @BindView(R.id.ntb_education)
    NormalTitleBar ntb_education;
    @BindView(R.id.vp_education)
    ViewPager vp_education;
    @BindView(R.id.tab_education)
    SlidingTabLayout tab_education;

    @Override
    public void initViews() {
        ntb_education.setTitleText("亲子乐吧");
        ntb_education.setOnBackListener(v -> onBackClick(v));
        setupViewPager();
    }

    private void setupViewPager() {
        // The two lists are matched by index: title i labels fragment i, so a new tab must be
        // added to both lists at the same position.
        List<Fragment> fragments = new ArrayList<>();
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("胎教音乐");
        tabTitles.add("达人榜单");
        fragments.add(FetalMusicFragment.newInstance());
        fragments.add(PeopleListFragment.newInstance());
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp_education.setAdapter(adapter);
        // The limit equals the number of tabs, so every page stays within the retained range of
        // the current one and is not destroyed when the user switches tabs.
        vp_education.setOffscreenPageLimit(tabTitles.size());
        vp_education.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Each tab gets a fixed width taken from the x350 dimension resource, which getDimension
        // converts to pixels.
        tab_education.setTabWidthPx(getResources().getDimension(R.dimen.x350));
        // The strip is linked after the adapter is set, so it can take its tab titles from that
        // adapter; tab 0 is then selected.
        tab_education.setViewPager(vp_education);
        tab_education.setCurrentTab(0);
    }


    private void onBackClick(View v) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_education;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


}
