/*
 * Connects the fragment's view fields and click handling to an inflated layout, in the style of
 * ButterKnife generated bindings. The constructor looks up eight required views by id into the
 * fragment's fields and wires seven clickable views to the fragment's OnClick method through
 * debouncing listeners. unbind reverses all of it: it nulls the fields, removes the listeners, and
 * can run only once.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ClubMainFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the binding as already cleared.
     */
    private ClubMainFragment target;

    /**
     * The clickable views are kept only so unbind can remove their listeners, since those
     * listeners capture the fragment.
     */
    private View searchClubView;
    private View flagshipView;
    private View orderView;
    private View securitiesView;
    private View saleView;
    private View locJumpView;
    private View locAgainView;

    /**
     * Each findRequired lookup fails with an exception naming the quoted field or method if the id
     * is missing from the layout or has the wrong type. A layout change therefore surfaces here,
     * at bind time, rather than later as a null view.
     */
    @UiThread
    public ClubMainFragment_ViewBinding(final ClubMainFragment target, View source) {
        this.target = target;

        // A single local variable is reused for each click lookup; the matching field keeps the
        // reference for unbind.
        View view;
        // 顶部轮播图控件
        target.bv_club_main_banner = Utils.findRequiredViewAsType(source, R.id.bv_club_main_banner, "field 'bv_club_main_banner'", BannerViewPager.class);
        // 定位到本地状态文本框
        target.tv_local_club_title = Utils.findRequiredViewAsType(source, R.id.tv_local_club_title, "field 'tv_local_club_title'", TextView.class);
        // 本地会所服务器数据
        target.nsgv_club_local_data = Utils.findRequiredViewAsType(source, R.id.nsgv_club_local_data, "field 'nsgv_club_local_data'", NoScrollListview.class);
        // 定位到附近状态图片
        target.img_nearby_club_title = Utils.findRequiredViewAsType(source, R.id.img_nearby_club_title, "field 'img_nearby_club_title'", ImageView.class);
        //定位到附近会所列表数据
        target.nsgv_club_nearby_data = Utils.findRequiredViewAsType(source, R.id.nsgv_club_nearby_data, "field 'nsgv_club_nearby_data'", NoScrollListview.class);
        // 刷新页面
        target.srf_club_main = Utils.findRequiredViewAsType(source, R.id.srf_club_main, "field 'srf_club_main'", SmartRefreshLayout.class);
        // 页面装在件
        target.ll_club_main_data = Utils.findRequiredViewAsType(source, R.id.ll_club_main_data, "field 'll_club_main_data'", LinearLayout.class);
        // 数据页面空数据界面
        target.rl_club_main_empty = Utils.findRequiredViewAsType(source, R.id.rl_club_main_empty, "field 'rl_club_main_empty'", RelativeLayout.class);
        //绑定可点击事件
        view = Utils.findRequiredView(source, R.id.ll_search_club, "method 'OnClick'");
        searchClubView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before they reach OnClick, which
        // then applies its own ClickThrottle check by view id. Every clickable view is routed to
        // the same OnClick method, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        //绑定可点击事件
        view = Utils.findRequiredView(source, R.id.img_club_main_flagship, "method 'OnClick'");
        flagshipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        //绑定可点击事件
        view = Utils.findRequiredView(source, R.id.img_club_main_securities, "method 'OnClick'");
        securitiesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        //绑定可点击事件
        view = Utils.findRequiredView(source, R.id.img_club_main_order, "method 'OnClick'");
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        //绑定可点击事件
        view = Utils.findRequiredView(source, R.id.img_club_main_sale, "method 'OnClick'");
        saleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        //绑定可点击事件
        view = Utils.findRequiredView(source, R.id.tv_club_main_loc_jump, "method 'OnClick'");
        locJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        //绑定可点击事件
        view = Utils.findRequiredView(source, R.id.tv_club_main_loc_again, "method 'OnClick'");
        locAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubMainFragment target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields makes the fragment's null checks on bv_club_main_banner in onPause
        // and onResume skip work once the views are gone.
        target.bv_club_main_banner = null;
        target.tv_local_club_title = null;
        target.nsgv_club_local_data = null;
        target.img_nearby_club_title = null;
        target.nsgv_club_nearby_data = null;
        target.srf_club_main = null;
        target.ll_club_main_data = null;
        target.rl_club_main_empty = null;
        // Each listener captures the fragment, so removing the listeners keeps the views from
        // holding a reference to it after unbind.
        this.searchClubView.setOnClickListener(null);
        this.searchClubView = null;
        this.flagshipView.setOnClickListener(null);
        this.flagshipView = null;
        this.securitiesView.setOnClickListener(null);
        this.securitiesView = null;
        this.orderView.setOnClickListener(null);
        this.orderView = null;
        this.saleView.setOnClickListener(null);
        this.saleView = null;
        this.locJumpView.setOnClickListener(null);
        this.locJumpView = null;
        this.locAgainView.setOnClickListener(null);
        this.locAgainView = null;
    }
}
