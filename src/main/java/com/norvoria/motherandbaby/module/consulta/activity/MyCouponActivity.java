/*
 * Shows the user's coupons as three tabs (unused, used, expired) whose titles carry counts from a
 * statistics request. initViews sets up the title bar, shows a loading dialog, requests statistics
 * through the presenter and subscribes to CouponBus events, each of which requests statistics
 * again. The presenter answers through showCouponStat, which rebuilds the titles, the fragments
 * and the ViewPager adapter every time, or through showMessage on failure. Both callbacks close
 * the loading dialog.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.CouponStatView;
import com.norvoria.motherandbaby.presenter.MyCouponPresenter2;
import com.norvoria.motherandbaby.entity.consulta.CouponBus;
import com.norvoria.motherandbaby.entity.consulta.CouponStaBean;
import com.norvoria.motherandbaby.module.consulta.fragment.MyCouponFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的优惠券（包含我的优惠券list）
 */
public class MyCouponActivity extends BaseActivity<MyCouponPresenter2> implements CouponStatView {

    @BindView(R.id.ntb_my_coupon)
    NormalTitleBar ntb_my_coupon;
    @BindView(R.id.tab_my_coupon)
    SlidingTabLayout tab_my_coupon;
    @BindView(R.id.vp_my_coupon)
    ViewPager vp_my_coupon;   //ViewPager加载的页面

    /**
     * The title at index i labels the fragment at index i in tabFragments when both lists are
     * passed together to TabFragmentAdapter.
     */
    private List<String> tabTitles = new ArrayList<>();
    private ArrayList<BaseFragment> tabFragments = new ArrayList<>();

    /**
     * 请求我的优惠券统计接口
     */
    private void loadCoupons() {
        // The statistics request is sent with an empty parameter map.
        HashMap<String, Object> hashMap = new HashMap<>();
        presenter.loadCouponStatistics(hashMap);
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        ntb_my_coupon.setNtbWhiteBg(true);
        ntb_my_coupon.setTitleText("我的优惠券");
        ntb_my_coupon.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
    }

    /**
     * 收到优惠券事件后刷新页面
     */
    private void onCouponBus(CouponBus couponBus) throws Exception {
        loadCoupons();
    }

    @Override
    public void initViews() {
        initTitleBar();
        showLoadingDialog();
        loadCoupons();
        // The subscription goes through addDisposable with the activity's other subscriptions;
        // every CouponBus event it receives runs loadCoupons again.
        addDisposable(RxBus.getInstance().toStickyObservable(CouponBus.class)
                .subscribe(couponBus -> onCouponBus(couponBus)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public MyCouponPresenter2 createPresenter() {
        return new MyCouponPresenter2(this);
    }

    @Override
    public void showMessage(String message, String code) {
        dismissLoadingDialog();
        showToast(message);
    }

    /**
     * 展示优惠券统计和列表
     */
    @Override
    public void showCouponStat(CouponStaBean couponStaBean) {
        dismissLoadingDialog();
        // Both lists are cleared first because this runs again after each CouponBus event; without
        // the clear, a refresh would append a second set of three tabs.
        tabTitles.clear();
        tabFragments.clear();
        // Each count is appended in parentheses, e.g. an unused count of 2 gives "未使用(2)".
        tabTitles.add("未使用" + "(" + couponStaBean.getCoupon_not_used() + ")");
        tabTitles.add("已使用" + "(" + couponStaBean.getCoupon_already_used() + ")");
        tabTitles.add("已过期" + "(" + couponStaBean.getCoupon_expired() + ")");
        // The argument 1, 2 or 3 selects which coupon list each fragment shows, in the same order
        // as the titles.
        tabFragments.add(MyCouponFragment.newInstance(1));
        tabFragments.add(MyCouponFragment.newInstance(2));
        tabFragments.add(MyCouponFragment.newInstance(3));

        vp_my_coupon.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), tabFragments, tabTitles));
        // A limit equal to the tab count (3) keeps every page loaded once it has been created.
        vp_my_coupon.setOffscreenPageLimit(tabFragments.size());
        // The tabs split the screen width evenly, e.g. 1080 px / 3 = 360 px each.
        tab_my_coupon.setTabWidthPx(DisplayUtils.getScreenWidth(context) / tabFragments.size());
        tab_my_coupon.setViewPager(vp_my_coupon);
        // After every rebuild the first (unused) tab is selected again.
        tab_my_coupon.setCurrentTab(0);
    }

    @Override
    public void showErrorView(String message) {

    }

}
