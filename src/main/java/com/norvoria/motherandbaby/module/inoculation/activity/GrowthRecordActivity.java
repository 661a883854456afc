/*
 * Hosts the growth record screen: a title bar with an add action above a four-tab pager. Tab 0 is
 * the record list, and tabs 1 to 3 are GrowthRecordFragment instances built with their tab index.
 * initViews builds the fragments and titles in matching order and hands both lists to
 * TabFragmentAdapter. It then binds the SlidingTabLayout to the ViewPager and selects tabIndex. No
 * presenter is created.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.os.Bundle;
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
import com.norvoria.motherandbaby.module.inoculation.fragment.GrowthRecordFragment;
import com.norvoria.motherandbaby.module.inoculation.fragment.GrowthRecordListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Package com.norvoria.motherandbaby.module.inoculation.activity
 * ClassName: GrowthRecordActivity
 * Description：成长记录
 *
 */

public class GrowthRecordActivity extends BaseActivity {
    @BindView(R.id.ntb_growth_record)
    NormalTitleBar ntb_growth_record_title;
    @BindView(R.id.tab_growth_record)
    SlidingTabLayout tab_growth_record;
    @BindView(R.id.vp_growth_recoder)
    ViewPager vp_growth_record;
    /**
     * Nothing in this class changes it, so tab 0 is always selected on open.
     */
    private int tabIndex = 0;//用于控制当前需要选中的Tab下标（0：记录列表，1：为身高曲线，2：体重曲线 3：头围曲线）
    private List<String> titleList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_growth_record;
    }



    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen runs without a presenter.
        return null;
    }

    @Override
    public void initViews() {
        ntb_growth_record_title.setTitleText("生长记录");
        ntb_growth_record_title.setRightTitle("添加");
        ntb_growth_record_title.setRightTitleVisibility(true);
        ntb_growth_record_title.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        //添加文字事件
        ntb_growth_record_title.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                // The add action opens AddGrowthRecordActivity with GROWTHRECORDTYPE 0.
                bundle.putInt("GROWTHRECORDTYPE", 0);
                openActivity(AddGrowthRecordActivity.class, bundle);
            }
        });
        
        //初始化Tab标题
        titleList.add("记录列表");
        titleList.add("身高曲线");
        titleList.add("体重曲线");
        titleList.add("头围曲线");
        ArrayList<BaseFragment> frgg_list = new ArrayList<>();
        List<String> titleStr_list = new ArrayList<>();

        frgg_list.add(GrowthRecordListFragment.newInstance());
        titleStr_list.add(titleList.get(0));

        // Starts at 1 because index 0 is the list fragment added above, so each chart fragment
        // receives the same index as its title.
        for (int i = 1; i < titleList.size(); i++) {
            titleStr_list.add(titleList.get(i));
            frgg_list.add(GrowthRecordFragment.newInstance(i));
        }
        ////创建一个tabFragmentAdapter对象
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), frgg_list, titleStr_list);
        ////将适配器和vp绑定
        vp_growth_record.setAdapter(tabFragmentAdapter);
        vp_growth_record.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        //设置该viewPager缓存所有的页面
        vp_growth_record.setOffscreenPageLimit(titleStr_list.size());
        //设置tab的每项宽度为屏幕宽度平分
        tab_growth_record.setTabWidthPx(DisplayUtils.getScreenWidth(this) / titleStr_list.size());
        //将tab和vp绑定
        tab_growth_record.setViewPager(vp_growth_record);
        //设置默认展示第几项
        tab_growth_record.setCurrentTab(tabIndex);
    }


}
