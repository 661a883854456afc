/*
 * Hosts three complaint pages (product, service and app-experience feedback) in a ViewPager under
 * a sliding tab strip. One submit button forwards to whichever page is showing. initViews sets up
 * the title bar and then the pager. The three fragment fields are filled there and stay null until
 * it runs. Activity results with RESULT_OK are routed by request code: picked images or a selected
 * order go to the product or service page, and picked images go to the feedback page.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.flycotab.listener.OnTabSelectListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;
import com.norvoria.motherandbaby.module.tools.xhxn.fragment.AppComplaintFragment;
import com.norvoria.motherandbaby.module.tools.xhxn.fragment.ProductComplaintFragment;
import com.norvoria.motherandbaby.module.tools.xhxn.fragment.ServiceComplaintFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速投诉通道.
 */
public class QuickComplaintActivity extends BaseActivity {
    /** 标题栏. */
    @BindView(R.id.ntb_quick_complaint)
    NormalTitleBar ntb_quick_complaint;

    /** 菜单栏. */
    @BindView(R.id.tab_quick_complaint)
    SlidingTabLayout tab_quick_complaint;

    /** 页面. */
    @BindView(R.id.vp_quick_complaint)
    ViewPager vp_quick_complaint;

    /** 菜单选项卡标题. */
    private List<String> tabTitles = new ArrayList<>();

    /** 快速投诉通道页面列表. */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    /** 商品投诉界面. */
    private ProductComplaintFragment productComplaintFragment = null;

    /** 服务投诉界面. */
    private ServiceComplaintFragment serviceComplaintFragment = null;

    /** APP体验反馈界面. */
    private AppComplaintFragment appComplaintFragment = null;

    /** 当前界面索引. */
    private int currentTabIndex = 0;

    /**
     * The title bar first, then the pager, which creates the fragments that OnClick and
     * onActivityResult rely on.
     */
    @Override
    public void initViews() {
        initTitleBar();
        initViewPager();
    }

    /**
     * Returns null, so no presenter is created for this screen.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_quick_complaint;
    }

    /**
     * 标题栏.
     */
    private void initTitleBar() {
        ntb_quick_complaint.setNtbWhiteBg(false);
        ntb_quick_complaint.setTitleText("快速投诉通道");
        ntb_quick_complaint.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
    }

    /**
     * 页面.
     */
    private void initViewPager() {
        // Both lists are cleared so that a repeated call rebuilds three tabs instead of appending
        // duplicates.
        tabTitles.clear();
        fragments.clear();
        tabTitles.add("商品投诉");
        tabTitles.add("服务投诉");
        tabTitles.add("APP体验反馈");
        // Each fragment is also kept in its own field, because submit and result routing call
        // page-specific methods. The add order fixes the page index: 0 is product, 1 is service, 2
        // is feedback, matching tabTitles.
        productComplaintFragment = ProductComplaintFragment.newInstance();
        fragments.add(productComplaintFragment);
        serviceComplaintFragment = ServiceComplaintFragment.newInstance();
        fragments.add(serviceComplaintFragment);
        appComplaintFragment = AppComplaintFragment.newInstance();
        fragments.add(appComplaintFragment);
        TabFragmentAdapter viewPagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp_quick_complaint.setAdapter(viewPagerAdapter);
        // The limit equals the page count (3), so every page stays inside the offscreen window
        // while the user switches tabs.
        vp_quick_complaint.setOffscreenPageLimit(fragments.size());
        // Each tab gets an equal share of the screen width by integer division. For example, 1080
        // px across 3 tabs gives 360 px each.
        tab_quick_complaint.setTabWidthPx(DisplayUtils.getScreenWidth(context) / fragments.size());//tab宽度
        tab_quick_complaint.setViewPager(vp_quick_complaint);
        // currentTabIndex starts at 0, so the first tab is shown on open.
        tab_quick_complaint.setCurrentTab(currentTabIndex);
        tab_quick_complaint.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Records the tab index last selected here; submission reads the pager's current page.
                currentTabIndex = position;
            }

            // Reselecting the current tab does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 提交投诉.
     * @param view 点击的控件
     */
    @OnClick(R.id.tv_submit_complaint)
    public void OnClick(View view) {
        // Returns early when ClickThrottle reports a rapid repeat call for this view id.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        // The index is read from the pager at tap time, so submission follows the page actually
        // shown.
        currentTabIndex = vp_quick_complaint.getCurrentItem();
        if (view.getId() == R.id.tv_submit_complaint) {
            // Only indexes 0, 1 and 2 submit anything. The null checks skip a page whose fragment
            // was never created.
            if (currentTabIndex == 0 && productComplaintFragment != null) {
                //商品投诉
                productComplaintFragment.submit();
            } else if (currentTabIndex == 1 && serviceComplaintFragment != null) {
                //服务投诉
                serviceComplaintFragment.submit();
            } else if (currentTabIndex == 2 && appComplaintFragment != null) {
                //APP体验反馈
                appComplaintFragment.submit();
            }
        }
    }

    /**
     * Results other than RESULT_OK are ignored. Otherwise the result goes to one fragment, chosen
     * by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Image results (34 and 35) and order results (327 and 328) go to the product and service
        // pages, and 36 goes to the feedback page. Order results are read under "ORDER_BEAN", the
        // key SelectXhXnOrderActivity returns.
        if (requestCode == 34) {
            //选择图片
            ArrayList<String> picPaths = data.getStringArrayListExtra("PICFILE_DATAS");
            if (productComplaintFragment != null) {
                productComplaintFragment.onImagesSelected(picPaths);
            }
        } else if (requestCode == 327) {
            //选择订单
            XhXnOrderBean orderBean = data.getParcelableExtra("ORDER_BEAN");
            if (productComplaintFragment != null) {
                productComplaintFragment.setSelectedOrder(orderBean);
            }
        } else if (requestCode == 35) {
            //选择图片
            ArrayList<String> picPaths = data.getStringArrayListExtra("PICFILE_DATAS");
            if (serviceComplaintFragment != null) {
                serviceComplaintFragment.uploadImages(picPaths);
            }
        } else if (requestCode == 328) {
            //选择订单
            XhXnOrderBean orderBean = data.getParcelableExtra("ORDER_BEAN");
            if (serviceComplaintFragment != null) {
                serviceComplaintFragment.setSelectedOrder(orderBean);
            }
        } else if (requestCode == 36) {
            //选择图片
            ArrayList<String> picPaths = data.getStringArrayListExtra("PICFILE_DATAS");
            if (appComplaintFragment != null) {
                appComplaintFragment.onImagesSelected(picPaths);
            }
        }
    }
}
