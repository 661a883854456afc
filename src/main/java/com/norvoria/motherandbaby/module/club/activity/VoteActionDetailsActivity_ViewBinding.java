/*
 * Connects VoteActionDetailsActivity to its layout. The constructor finds each annotated view in
 * source by id, checks its type and stores it on the activity, then gives the eight clickable ids
 * a listener that forwards to the activity's OnClick. The clickable views are also kept in fields
 * of this object so that unbind can detach their listeners. unbind clears every bound view field
 * on the activity and here, and a second call throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class VoteActionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private VoteActionDetailsActivity target;

    /**
     * These views are kept only so unbind can remove their listeners. ll_search_vote_part is both
     * a bound field and a click source, while the other seven are click sources only.
     */
    private View searchVotePartView;
    private View backView1;
    private View backView2;
    private View shareView;
    private View signUpView;
    private View rankingView;
    private View rulesView;
    private View partSearchView;

    @UiThread
    public VoteActionDetailsActivity_ViewBinding(final VoteActionDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup both finds the view and checks its class, so a layout view of the wrong type
        // fails here rather than at first use.
        target.ll_vote_action_details = Utils.findRequiredViewAsType(source, R.id.ll_vote_action_details, "field 'll_vote_action_details'", LinearLayout.class);
        target.srl_vote_action_details = Utils.findRequiredViewAsType(source, R.id.srl_vote_action_details, "field 'srl_vote_action_details'", SmartRefreshLayout.class);
        target.cl_vote_action_details = Utils.findRequiredViewAsType(source, R.id.cl_vote_action_details, "field 'cl_vote_action_details'", CoordinatorLayout.class);
        target.layoutToolbarNormal = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_normal, "field 'layoutToolbarNormal'", RelativeLayout.class);
        target.layoutToolbarCollapse = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_collapse, "field 'layoutToolbarCollapse'", RelativeLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.ll_vote_action_cover = Utils.findRequiredViewAsType(source, R.id.ll_vote_action_cover, "field 'll_vote_action_cover'", LinearLayout.class);
        target.tv_vote_action_title = Utils.findRequiredViewAsType(source, R.id.tv_vote_action_title, "field 'tv_vote_action_title'", TextView.class);
        target.img_vote_action_pic = Utils.findRequiredViewAsType(source, R.id.img_vote_action_pic, "field 'img_vote_action_pic'", ImageView.class);
        target.tv_vote_action_time = Utils.findRequiredViewAsType(source, R.id.tv_vote_action_time, "field 'tv_vote_action_time'", TextView.class);
        target.tv_vote_action_state = Utils.findRequiredViewAsType(source, R.id.tv_vote_action_state, "field 'tv_vote_action_state'", TextView.class);
        target.tv_action_view_count = Utils.findRequiredViewAsType(source, R.id.tv_action_view_count, "field 'tv_action_view_count'", TextView.class);
        target.tv_action_visitor_count = Utils.findRequiredViewAsType(source, R.id.tv_action_visitor_count, "field 'tv_action_visitor_count'", TextView.class);
        target.tv_action_vote_count = Utils.findRequiredViewAsType(source, R.id.tv_action_vote_count, "field 'tv_action_vote_count'", TextView.class);
        // This view is looked up once, then cast for the field and also reused as a click source,
        // which is why its description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.ll_search_vote_part, "field 'll_search_vote_part' and method 'OnClick'");
        target.ll_search_vote_part = Utils.castView(view, R.id.ll_search_vote_part, "field 'll_search_vote_part'", LinearLayout.class);
        searchVotePartView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled. The activity's ClickThrottle adds its own check per view id on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.rv_vote_action_part = Utils.findRequiredViewAsType(source, R.id.rv_vote_action_part, "field 'rv_vote_action_part'", RecyclerView.class);
        target.ll_details_empty_content = Utils.findRequiredViewAsType(source, R.id.ll_details_empty_content, "field 'll_details_empty_content'", LinearLayout.class);
        target.img_list_top = Utils.findRequiredViewAsType(source, R.id.img_list_top, "field 'img_list_top'", ImageView.class);
        target.ed_vote_part_content = Utils.findRequiredViewAsType(source, R.id.ed_vote_part_content, "field 'ed_vote_part_content'", ClearableEditText.class);
        // The remaining click sources are not stored on the activity. All of them route to the
        // same OnClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.img_vote_part_back1, "method 'OnClick'");
        backView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_vote_part_back2, "method 'OnClick'");
        backView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_vote_action_share, "method 'OnClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_sign_up, "method 'OnClick'");
        signUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_ranking, "method 'OnClick'");
        rankingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_rules, "method 'OnClick'");
        rulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vote_part_search, "method 'OnClick'");
        partSearchView = view;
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
        VoteActionDetailsActivity target = this.target;
        // Copying target into a local first lets this.target be cleared at once while the
        // activity's fields can still be nulled through the local.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the activity's references to the layout views, so the
        // activity must not use these fields after unbind.
        target.ll_vote_action_details = null;
        target.srl_vote_action_details = null;
        target.cl_vote_action_details = null;
        target.layoutToolbarNormal = null;
        target.layoutToolbarCollapse = null;
        target.appBar = null;
        target.ll_vote_action_cover = null;
        target.tv_vote_action_title = null;
        target.img_vote_action_pic = null;
        target.tv_vote_action_time = null;
        target.tv_vote_action_state = null;
        target.tv_action_view_count = null;
        target.tv_action_visitor_count = null;
        target.tv_action_vote_count = null;
        target.ll_search_vote_part = null;
        target.rv_vote_action_part = null;
        target.ll_details_empty_content = null;
        target.img_list_top = null;
        target.ed_vote_part_content = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // the anonymous listeners that capture target.
        searchVotePartView.setOnClickListener(null);
        searchVotePartView = null;
        backView1.setOnClickListener(null);
        backView1 = null;
        backView2.setOnClickListener(null);
        backView2 = null;
        shareView.setOnClickListener(null);
        shareView = null;
        signUpView.setOnClickListener(null);
        signUpView = null;
        rankingView.setOnClickListener(null);
        rankingView = null;
        rulesView.setOnClickListener(null);
        rulesView = null;
        partSearchView.setOnClickListener(null);
        partSearchView = null;
    }
}
