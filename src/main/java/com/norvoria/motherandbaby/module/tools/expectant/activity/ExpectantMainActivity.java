/*
 * Main screen with two tabs, expectant mother and newborn, each an ExpectantListFragment page in a
 * ViewPager. The tab strip and the pager are synced in both directions, and currentTab follows the
 * visible page. The right title text opens AddExpectantActivity on the same tab through
 * ADD_EXPECTANT_INDEX. Back reads two preference flags. When the update-data flag is set and the
 * notice flag is not, it shows a notice once before finishing; otherwise it finishes straight
 * away.
 */
package com.norvoria.motherandbaby.module.tools.expectant.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.util.PrefsUtils;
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
import com.norvoria.motherandbaby.tips.ExpectantTipsDialog;

import java.util.ArrayList;

/**
 * 描述：待产包主页-页面
 */
public class ExpectantMainActivity extends BaseActivity{
    @BindView(R.id.ntb_expectant_main)
    NormalTitleBar ntb_expectant_main;
    @BindView(R.id.ctl_main_expectant)
    CommonTabLayout ctl_main_expectant;
    @BindView(R.id.vp_expectant_main)
    ViewPager vp_expectant_main;
    /**
     * Pages in tab order: index 0 is the first tab and index 1 the second.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private BaseFragment expectantFragment = null;//待产包fragment
    private BaseFragment newbornFragment = null;//新生备儿fragment
    /**
     * Passed to AddExpectantActivity so the add screen opens on the matching tab.
     */
    private int currentTab = 0;

    @Override
    public void initViews() {
        initTitleBar();
        // The arguments 0 and 1 choose each page's content. The add screen builds its pages with 2
        // and 3.
        expectantFragment = ExpectantListFragment.newInstance(0);
        newbornFragment = ExpectantListFragment.newInstance(1);
        fragments.add(expectantFragment);
        fragments.add(newbornFragment);
        tabEntities.add(new TabEntity("待产妈妈"));
        tabEntities.add(new TabEntity("新生宝宝"));
        ctl_main_expectant.setTabData(tabEntities);
        ctl_main_expectant.setIndicatorGravity(Gravity.BOTTOM);
        vp_expectant_main.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(),fragments));
        vp_expectant_main.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int position) {
                ctl_main_expectant.setCurrentTab(position);
                currentTab = position;
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // With two pages, a limit of 1 keeps both fragments alive.
        vp_expectant_main.setOffscreenPageLimit(1);
        ctl_main_expectant.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_expectant_main.setCurrentItem(position);
                // Set directly on a tab tap, and again by onPageSelected once the pager moves.
                currentTab = position;
            }
            @Override
            public void onTabReselect(int i) {
            }
        });
    }

    /**
     * build:初始化顶部导航栏.
     */
    private void initTitleBar() {
        ntb_expectant_main.setTitleText("待产包");
        ntb_expectant_main.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Both flags default to false when they have never been written.
                boolean updateData = PrefsUtils.getBoolean("expectant_update_data", false);
                boolean updateShow = PrefsUtils.getBoolean("expectant_update_show", false);
                // Example: data true and shown false means the notice appears and shown is then
                // stored as true, so the next back press finishes directly. If data is false, the
                // screen finishes at once.
                if (updateData && !updateShow) {
                    new ExpectantTipsDialog.Builder(context).setTitle("提示")
                            .setContent("麻麻，您刚才已准备的物品，会默认排到最后面哦~")
                            .setListener(type->finish()).create().show();
                    // Stored as soon as the dialog is shown, not when the user answers, so the
                    // notice never returns even if this dialog is dismissed another way.
                    PrefsUtils.putBoolean("expectant_update_show",true);
                } else {
                    finish();
                }
            }
        });
        ntb_expectant_main.setRightTitle("添加");
        ntb_expectant_main.setRightTitleVisibility(true);
        ntb_expectant_main.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("ADD_EXPECTANT_INDEX",currentTab);
                openActivity(AddExpectantActivity.class,bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expectant_main;
    }
    @Override
    public BasePresenter createPresenter() {
        // No presenter, because this screen only hosts pages and navigation.
        return null;
    }
}
