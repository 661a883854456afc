/*
 * Shows the user's coupons in three tabs (unused, used, expired), each a ClubCouponListFragment
 * created with status 1, 2 and 3, and sends the keyword from the search box to all three. The
 * search button applies non-empty text, and emptying the box resets every tab's keyword to "". The
 * screen has no presenter; the text watcher is attached in setupTabs and removed in onDestroy.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.club.fragment.ClubCouponListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 抵用券列表
 */
public class ClubCouponListActivity extends BaseActivity {
    @BindView(R.id.ed_club_coupon_content)
    EditText ed_club_coupon_content;
    @BindView(R.id.tab_club_coupon_manage)
    SlidingTabLayout tab_club_coupon_manage;
    @BindView(R.id.vp_club_coupon_manage)
    ViewPager vp_club_coupon_manage;
    private List<String> tabTitles=new ArrayList<>();//标题
    private ArrayList<BaseFragment> tabFragments=new ArrayList<>();//碎片
    private ClubCouponListFragment unusedFragment=null;
    private ClubCouponListFragment usedFragment=null;
    private ClubCouponListFragment expiredFragment=null;
    private TextWatcher searchWatcher=null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_coupon_list;
    }

    @Override
    public void initViews() {
        setupTabs();
    }

    /**
     * 初始化TAB
     */
    private void setupTabs() {
        // Both lists are cleared first so that running the setup again does not add duplicate
        // tabs.
        tabTitles.clear();
        tabFragments.clear();
        tabTitles.add("未使用");
        tabTitles.add("已使用");
        tabTitles.add("已过期");
        // The fragments are added in the same order as the titles, so index 0, 1 and 2 pair each
        // title with status 1, 2 or 3.
        unusedFragment=ClubCouponListFragment.newInstance(1);
        tabFragments.add(unusedFragment);
        usedFragment=ClubCouponListFragment.newInstance(2);
        tabFragments.add(usedFragment);
        expiredFragment=ClubCouponListFragment.newInstance(3);
        tabFragments.add(expiredFragment);
        //适配器
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(),
                tabFragments, tabTitles);
        vp_club_coupon_manage.setAdapter(fragmentAdapter);
        // With the limit equal to the tab count (3), all fragments stay alive, so a keyword set on
        // any of them is not lost when its page is off screen.
        vp_club_coupon_manage.setOffscreenPageLimit(tabFragments.size());
        //设置tab的宽度
        tab_club_coupon_manage.setTabWidthPx(DisplayUtils.getScreenWidth(
                context)/tabFragments.size());
        tab_club_coupon_manage.setViewPager(vp_club_coupon_manage);
        tab_club_coupon_manage.setCurrentTab(0);
        searchWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //搜索框清空时重置关键字
                if (editable.length() == 0) {
                    if(null!=unusedFragment){
                        unusedFragment.setKeyword("");
                    }
                    if(null!=usedFragment){
                        usedFragment.setKeyword("");
                    }
                    if(null!=expiredFragment){
                        expiredFragment.setKeyword("");
                    }
                }
            }
        };
        ed_club_coupon_content.addTextChangedListener(searchWatcher);
    }

    @OnClick({R.id.img_club_coupon_back, R.id.tv_club_coupon_search})
    public void OnClick(View view) {
        // Repeated clicks on the same view id in quick succession are dropped.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_club_coupon_back:
                finish();
                break;
            case R.id.tv_club_coupon_search:
                String contentStr=ed_club_coupon_content.getText().toString();
                // Empty text only shows a toast and leaves the current keywords as they are.
                if(TextUtils.isEmpty(contentStr)){
                    showToast("请输入抵用券名称");
                }else {
                    if(null!=unusedFragment){
                        unusedFragment.setKeyword(contentStr);
                    }
                    if(null!=usedFragment){
                        usedFragment.setKeyword(contentStr);
                    }
                    if(null!=expiredFragment){
                        expiredFragment.setKeyword(contentStr);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is needed because each tab fragment loads its own list.
        return null;
    }

    @Override
    protected void onDestroy() {
        // The watcher is detached and released before the base class tears down.
        if (null != searchWatcher) {
            ed_club_coupon_content.removeTextChangedListener(searchWatcher);
            searchWatcher = null;
        }
        super.onDestroy();
    }
}
