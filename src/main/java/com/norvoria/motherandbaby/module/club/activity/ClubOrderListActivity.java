/*
 * Shows the user's club orders as six tabs. Each tab is a `ClubOrderListFragment` built from an
 * integer code, paged by a `ViewPager` and labelled by a `SlidingTabLayout`. `initViews` runs
 * `setupTabs` once. No presenter is used.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.club.fragment.ClubOrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class ClubOrderListActivity extends BaseActivity {
    @BindView(R.id.ntb_club_order_list)
    NormalTitleBar ntb_club_order_list;
    @BindView(R.id.tab_club_order_list)
    SlidingTabLayout tab_club_order_list;
    @BindView(R.id.vp_club_order_list)
    ViewPager vp_club_order_list;
    /**
     * Parallel lists: title i labels fragment i, and the adapter is given both, so they must stay
     * the same length and order.
     */
    private List<String> titles = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    private void setupTabs() {
        ntb_club_order_list.setTitleText("我的订单");
        ntb_club_order_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // Both lists are emptied first, so calling `setupTabs` again rebuilds six tabs instead of
        // appending six more.
        titles.clear();
        fragments.clear();

        // Tab position and the code passed to `newInstance` differ: the tabs pass 0, 1, 3, 4, 5
        // and 2 in that order. Reordering tabs means moving each title together with its code.
        titles.add("全部");
        fragments.add(ClubOrderListFragment.newInstance(0));
        titles.add("待接单");
        fragments.add(ClubOrderListFragment.newInstance(1));
        titles.add("待服务");
        fragments.add(ClubOrderListFragment.newInstance(3));
        titles.add("订单完成");
        fragments.add(ClubOrderListFragment.newInstance(4));
        titles.add("订单关闭");
        fragments.add(ClubOrderListFragment.newInstance(5));
        titles.add("订单取消");
        fragments.add(ClubOrderListFragment.newInstance(2));
        // 创建 ViewPager 的适配器并将其绑定
        vp_club_order_list.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // The limit equals the page count, so with six pages every fragment stays created once the
        // pager has laid them out, and swiping does not rebuild them.
        vp_club_order_list.setOffscreenPageLimit(fragments.size());
        // With five or more titles each tab is a fifth of the screen. For example, on a 1080 px
        // screen that gives 216 px per tab, so six tabs span 1296 px, wider than the screen. With
        // fewer tabs the width is split evenly.
        tab_club_order_list.setTabWidthPx(titles.size() >= 5 ? DisplayUtils.getScreenWidth(context) / 5 : DisplayUtils.getScreenWidth(context) / fragments.size());
        // 将 TabLayout 和 ViewPager 绑定
        tab_club_order_list.setViewPager(vp_club_order_list);
        // Starts on the first tab, code 0.
        tab_club_order_list.setCurrentTab(0);
    }
    @Override
    public void initViews() {
        setupTabs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_order_list;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen makes no requests of its own; the fragments do the loading.
        return null;
    }
}
