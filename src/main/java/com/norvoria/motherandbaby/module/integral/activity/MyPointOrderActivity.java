/*
 * Shows the user's orders in five tabs: all, awaiting payment, awaiting receipt, completed and
 * cancelled. Each tab is a MyPointOrderFragment created with its tab index and held in a ViewPager
 * driven by a sliding tab strip. The starting tab comes from the intent extra
 * "ACTIVITY_JUMP_MARK". The screen uses no presenter.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragmentStateAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.integral.fragment.MyPointOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyPointOrderActivity extends BaseActivity {

    @BindView(R.id.ntb_my_order)
    NormalTitleBar ntb_my_order;
    @BindView(R.id.tab_my_order)
    SlidingTabLayout tab_my_order;
    @BindView(R.id.vp_my_order)
    ViewPager vp_my_order;

    /* 标题 */
    private List<String> tabTitles = new ArrayList<>();
    /*初始化跳转界面位置*/
    private int initialTab = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    /**
     * Returns null because this screen makes no requests of its own; the fragments handle loading.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        ntb_my_order.setNtbWhiteBg(true);
        ntb_my_order.setTitleText("我的订单");
        ntb_my_order.setOnBackListener(new SafeClickListener() {

            @Override
            protected void onSafeClick(View v) {
                MyPointOrderActivity.this.finish();
            }
        });
        // A missing extra gives 0, the "all" tab; the value is used as a tab index from 0 to 4.
        initialTab = getIntent().getIntExtra("ACTIVITY_JUMP_MARK", 0);
        tabTitles.add("全部");
        tabTitles.add("待付款");
        tabTitles.add("待收货");
        tabTitles.add("已完成");
        tabTitles.add("已取消");

        List<Fragment> fragmentList = new ArrayList<Fragment>();

        List<String> titles = new ArrayList<String>();

        // The loop index is both the page position and the argument passed to newInstance, so each
        // fragment knows which tab it fills.
        for (int i = 0; i < tabTitles.size(); i++) {
            titles.add(tabTitles.get(i));
            fragmentList.add(MyPointOrderFragment.newInstance(i));
        }

        vp_my_order.setAdapter(new BaseFragmentStateAdapter(getSupportFragmentManager(), fragmentList, titles));
        vp_my_order.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // With five pages, a limit of five covers all four neighbours of any page, so no page is
        // destroyed once it has been created.
        vp_my_order.setOffscreenPageLimit(5);
        // Splits the screen width evenly across the tabs, for example 1080 px / 5 = 216 px per
        // tab.
        tab_my_order.setTabWidthPx(DisplayUtils.getScreenWidth(this) / titles.size());
        tab_my_order.setViewPager(vp_my_order);
        // Called after setViewPager, so the pager is already attached when the starting tab is
        // selected.
        tab_my_order.setCurrentTab(initialTab);


    }


}
