/*
 * Connects LotteryActivity's fields and its click handler to the layout. The constructor looks up
 * each required view in source and assigns it to the activity. It also attaches debouncing click
 * listeners to the prize, points-detail and share views, all of which forward to OnClick. unbind
 * reverses this by nulling each field and detaching the listeners. It may run only once, because a
 * second call finds target null and throws. The three stored views let unbind reach the listeners
 * after the activity fields are cleared.
 */
package com.norvoria.motherandbaby.module.tools.lottery.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.lottery.view.AutoPollRecyclerView;
import com.norvoria.motherandbaby.module.tools.lottery.view.LotteryView;

public class LotteryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, which is how a repeated unbind is detected.
     */
    private LotteryActivity target;

    private View viewIntegralDetail;
    private View viewShareToFriend;
    private View viewMyPrize;

    @UiThread
    public LotteryActivity_ViewBinding(final LotteryActivity target, View source) {
        this.target = target;
        
        View view;
        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type. Layout and field declarations must therefore change together.
        target.ntb_lottery = Utils.findRequiredViewAsType(source, R.id.ntb_lottery, "field 'ntb_lottery'", NormalTitleBar.class);
        target.sv_lottery = Utils.findRequiredViewAsType(source, R.id.sv_lottery, "field 'sv_lottery'", ScrollView.class);
        target.tv_lottery_count = Utils.findRequiredViewAsType(source, R.id.tv_lottery_count, "field 'tv_lottery_count'", TextView.class);
        target.tv_my_points = Utils.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tv_my_points'", TextView.class);
        target.lv_lottery_view = Utils.findRequiredViewAsType(source, R.id.lv_lottery_view, "field 'lv_lottery_view'", LotteryView.class);
        // tv_my_prize is both a field and a click target, so it is found once, cast for the field,
        // and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_my_prize, "field 'tv_my_prize' and method 'OnClick'");
        target.tv_my_prize = Utils.castView(view, R.id.tv_my_prize, "field 'tv_my_prize'", TextView.class);
        viewMyPrize = view;
        // The debouncing listener drops clicks that follow too closely, on top of the per-id
        // throttle in OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_rules_data = Utils.findRequiredViewAsType(source, R.id.tv_rules_data, "field 'tv_rules_data'", WebView.class);
        target.ll_rules_data = Utils.findRequiredViewAsType(source, R.id.ll_rules_data, "field 'll_rules_data'", LinearLayout.class);
        target.rl_reward_rules = Utils.findRequiredViewAsType(source, R.id.rl_reward_rules, "field 'rl_reward_rules'", RelativeLayout.class);
        target.tv_action_data = Utils.findRequiredViewAsType(source, R.id.tv_action_data, "field 'tv_action_data'", WebView.class);
        target.ll_action_data = Utils.findRequiredViewAsType(source, R.id.ll_action_data, "field 'll_action_data'", LinearLayout.class);
        target.tv_reward_action_title = Utils.findRequiredViewAsType(source, R.id.tv_reward_action_title, "field 'tv_reward_action_title'", TextView.class);
        target.tv_reward_rules_title = Utils.findRequiredViewAsType(source, R.id.tv_reward_rules_title, "field 'tv_reward_rules_title'", TextView.class);
        target.rv_winning_list = Utils.findRequiredViewAsType(source, R.id.rv_winning_list, "field 'rv_winning_list'", AutoPollRecyclerView.class);
        target.tv_lottery_remark = Utils.findRequiredViewAsType(source, R.id.tv_lottery_remark, "field 'tv_lottery_remark'", TextView.class);
        // These two ids have no field and are looked up only to attach OnClick.
        view = Utils.findRequiredView(source, R.id.tv_integral_detail, "method 'OnClick'");
        viewIntegralDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_to_friend, "method 'OnClick'");
        viewShareToFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views.
        target.ntb_lottery = null;
        target.sv_lottery = null;
        target.tv_lottery_count = null;
        target.tv_my_points = null;
        target.lv_lottery_view = null;
        target.tv_my_prize = null;
        target.tv_rules_data = null;
        target.ll_rules_data = null;
        target.rl_reward_rules = null;
        target.tv_action_data = null;
        target.ll_action_data = null;
        target.tv_reward_action_title = null;
        target.tv_reward_rules_title = null;
        target.rv_winning_list = null;
        target.tv_lottery_remark = null;

        // Removes the listeners so the views no longer hold callbacks into the activity.
        viewMyPrize.setOnClickListener(null);
        viewMyPrize = null;
        viewIntegralDetail.setOnClickListener(null);
        viewIntegralDetail = null;
        viewShareToFriend.setOnClickListener(null);
        viewShareToFriend = null;
    }
}
