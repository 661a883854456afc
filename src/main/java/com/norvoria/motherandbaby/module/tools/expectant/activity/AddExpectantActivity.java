/*
 * Screen for adding items from two preset lists, one for the expectant mother and one for the
 * newborn, shown as tabs over a ViewPager of ExpectantListFragment pages. Two listeners keep the
 * tab strip and the pager in step. currentTab starts from the ADD_EXPECTANT_INDEX extra and then
 * follows the visible page. The right title text opens CustomExpectantActivity in add mode and
 * passes currentTab as the mode, so a custom item goes to whichever list is showing.
 */
package com.norvoria.motherandbaby.module.tools.expectant.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.flycotab.CommonTabLayout;
import com.calvatra.framlib.commonwidget.flycotab.listener.CustomTabEntity;
import com.calvatra.framlib.commonwidget.flycotab.listener.OnTabSelectListener;
import com.calvatra.framlib.entity.TabEntity;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.expectant.fragment.ExpectantListFragment;

import java.util.ArrayList;

/**
 * Describe:待产包主页-添加待产包页面
 */
public class AddExpectantActivity extends BaseActivity {
    @BindView(R.id.ntb_add_expectant)
    NormalTitleBar ntb_add_expectant;
    @BindView(R.id.cttl_add_expectant)
    CommonTabLayout cttl_add_expectant;
    @BindView(R.id.vp_add_expectant)
    ViewPager vp_add_expectant;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * 0 is the first tab and 1 the second, matching the order of tabEntities and fragments.
     */
    private int currentTab = 0;

    @Override
    public void initViews() {
        // Falls back to 0 when the extra is absent. ExpectantMainActivity passes its own current
        // tab here.
        currentTab = getIntent().getIntExtra("ADD_EXPECTANT_INDEX", 0);
        initTitleBar();
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // Cleared so that another call to initViews cannot add duplicate tabs.
        tabEntities.clear();
        tabEntities.add(new TabEntity("待产妈妈"));
        tabEntities.add(new TabEntity("新生宝宝"));
        // Fragment order must match tab order. Tab 0 shows the page built with 2 and tab 1 the
        // page built with 3, while the main screen uses 0 and 1 for its own pages.
        fragments.add(ExpectantListFragment.newInstance(2));
        fragments.add(ExpectantListFragment.newInstance(3));
        cttl_add_expectant.setTabData(tabEntities);
        cttl_add_expectant.setIndicatorHeight(getResources().getDimension(R.dimen.x2));
        cttl_add_expectant.setIndicatorWidth(getResources().getDimension(R.dimen.x120));
        cttl_add_expectant.setIndicatorGravity(Gravity.BOTTOM);
        cttl_add_expectant.setIndicatorColor(getResources().getColor(R.color.color_fd93b3));
        vp_add_expectant.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));
        // Syncs pager to tabs. A swipe moves the tab indicator and records the new page in
        // currentTab.
        vp_add_expectant.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                cttl_add_expectant.setCurrentTab(position);
                // The only place currentTab changes after startup. A tab tap reaches it
                // indirectly, because setCurrentItem on a different page triggers onPageSelected.
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Syncs tabs to pager. A tab tap moves the pager, and the pager listener above then
        // updates currentTab.
        cttl_add_expectant.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_add_expectant.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // The tab strip and the pager are each set directly to the starting index, rather than
        // relying on one listener to sync the other.
        cttl_add_expectant.setCurrentTab(currentTab);
        // With only two pages, a limit of 1 keeps both fragments alive while switching.
        vp_add_expectant.setOffscreenPageLimit(1);
        vp_add_expectant.setCurrentItem(currentTab);
    }

    /**
     * build:初始化顶部导航栏.
     */
    private void initTitleBar() {
        ntb_add_expectant.setTitleText("添加待产包");
        ntb_add_expectant.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_add_expectant.setRightTitle("自定义");
        ntb_add_expectant.setRightTitleVisibility(true);
        ntb_add_expectant.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                // 0 selects add mode in CustomExpectantActivity. The mode is the visible tab,
                // which that screen maps to 0 for mother and 1 for newborn.
                bundle.putInt("CUSTOM_EXPECTANT_TYPE", 0);
                bundle.putInt("CUSTOM_EXPECTANT_MODE", currentTab);
                openActivity(CustomExpectantActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_expectant;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter, because this screen only hosts pages and navigation.
        return null;
    }


}
