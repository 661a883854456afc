/*
 * Shows the user's prizes in two swipeable tabs, each a MyPrizeFragment built with a status number
 * (1 for the first tab, 2 for the second), and uses no presenter. initViews sets up the title bar,
 * fills the titles and fragments in matching order, and links the ViewPager to the sliding tab
 * strip.
 */
package com.norvoria.motherandbaby.module.tools.lottery.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.lottery.fragment.MyPrizeFragment;

import java.util.ArrayList;

/**
 * description: 我的奖品
 */
public class MyPrizeActivity extends BaseActivity {
    @BindView(R.id.ntb_my_prize) NormalTitleBar ntb_my_prize;
    @BindView(R.id.tab_my_prize) SlidingTabLayout tab_my_prize;
    @BindView(R.id.vp_my_prize) ViewPager vp_my_prize;
    /**
     * fragments and tabTitles are parallel lists: index i of one belongs with index i of the
     * other.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_prize;
    }

    /**
     * Returns null, so this screen has no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        ntb_my_prize.setNtbWhiteBg(true);
        ntb_my_prize.setTitleText("我的奖品");
        ntb_my_prize.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });

        // Both lists are cleared first, so a repeated initViews does not add duplicate tabs.
        tabTitles.clear();
        fragments.clear();
        tabTitles.add("未领取");
        tabTitles.add("已领取");
        fragments.add(MyPrizeFragment.newInstance(1));
        fragments.add(MyPrizeFragment.newInstance(2));

        vp_my_prize.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // With two pages, a limit of 1 keeps both fragments alive while the user switches tabs.
        vp_my_prize.setOffscreenPageLimit(1);

        // Each tab gets an equal share of the screen width, for example 1080 px / 2 = 540 px.
        tab_my_prize.setTabWidthPx(DisplayUtils.getScreenWidth(this) / tabTitles.size());
        tab_my_prize.setViewPager(vp_my_prize);
        tab_my_prize.setCurrentTab(0);
    }

}
