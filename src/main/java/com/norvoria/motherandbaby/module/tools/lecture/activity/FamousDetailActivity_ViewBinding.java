/*
 * Binds the views of FamousDetailActivity's layout to its fields and wires five clickable views to
 * its single OnClick handler, then undoes both in unbind. The constructor looks up each id under
 * the given root view, casts the view to the field's type and stores it on the activity. Views
 * that carry listeners are also kept in this object's own fields so that unbind can detach them.
 * Construct it once per bound layout on the UI thread and call unbind at most once, because a
 * second call throws.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.MyPopPalyerView;

public class FamousDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null once unbind has run, which is how a
     * second unbind is detected.
     */
    private FamousDetailActivity target;

    /**
     * These five fields hold the click-bound views so unbind can clear their listeners. Two of
     * them, points reward and share, are never stored on the activity, so these fields are this
     * object's only handle on them.
     */
    private View viewFamousSub;

    private View viewCommentInput;

    private View viewComment;

    private View viewPointsReward;

    private View viewShare;

    @UiThread
    public FamousDetailActivity_ViewBinding(FamousDetailActivity famousDetailActivity, View view) {
        this.target = famousDetailActivity;
        famousDetailActivity.ntb_famous_detail = Utils.findRequiredViewAsType(view, R.id.ntb_famous_detail, "field 'ntb_famous_detail'", NormalTitleBar.class);
        famousDetailActivity.srl_famous_detail = Utils.findRequiredViewAsType(view, R.id.srl_famous_detail, "field 'srl_famous_detail'", SmartRefreshLayout.class);
        famousDetailActivity.tab_famous_layout = Utils.findRequiredViewAsType(view, R.id.tab_famous_layout, "field 'tab_famous_layout'", SlidingTabLayout.class);
        famousDetailActivity.vp_famous_detail = Utils.findRequiredViewAsType(view, R.id.vp_famous_detail, "field 'vp_famous_detail'", ViewPager.class);
        famousDetailActivity.img_famous_pic = Utils.findRequiredViewAsType(view, R.id.img_famous_pic, "field 'img_famous_pic'", ImageView.class);
        famousDetailActivity.tv_famous_name = Utils.findRequiredViewAsType(view, R.id.tv_famous_name, "field 'tv_famous_name'", TextView.class);
        // A view that is both a field and a click target is found once without a type, cast for
        // the field, and reused for the listener, so both refer to the same instance.
        View famousSub = Utils.findRequiredView(view, R.id.tv_famous_sub, "field 'tv_famous_sub' and method 'OnClick'");
        famousDetailActivity.tv_famous_sub = Utils.castView(famousSub, R.id.tv_famous_sub, "field 'tv_famous_sub'", TextView.class);
        this.viewFamousSub = famousSub;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // debounced, then forwards the clicked view to OnClick. All five targets share that
        // handler, so the activity has to tell them apart by view id.
        famousSub.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                famousDetailActivity.OnClick(v);
            }
        });
        famousDetailActivity.tv_famous_desc = Utils.findRequiredViewAsType(view, R.id.tv_famous_desc, "field 'tv_famous_desc'", TextView.class);
        View commentInput = Utils.findRequiredView(view, R.id.tv_lectrue_comment_input, "field 'tv_lectrue_comment_input' and method 'OnClick'");
        famousDetailActivity.tv_lectrue_comment_input = Utils.castView(commentInput, R.id.tv_lectrue_comment_input, "field 'tv_lectrue_comment_input'", TextView.class);
        this.viewCommentInput = commentInput;
        commentInput.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                famousDetailActivity.OnClick(v);
            }
        });
        View comment = Utils.findRequiredView(view, R.id.ll_lectrue_comment, "field 'll_lectrue_comment' and method 'OnClick'");
        famousDetailActivity.ll_lectrue_comment = Utils.castView(comment, R.id.ll_lectrue_comment, "field 'll_lectrue_comment'", LinearLayout.class);
        this.viewComment = comment;
        comment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                famousDetailActivity.OnClick(v);
            }
        });
        famousDetailActivity.img_lectrue_comment = Utils.findRequiredViewAsType(view, R.id.img_lectrue_comment, "field 'img_lectrue_comment'", ImageView.class);
        famousDetailActivity.tv_lectrue_comment = Utils.findRequiredViewAsType(view, R.id.tv_lectrue_comment, "field 'tv_lectrue_comment'", TextView.class);
        famousDetailActivity.img_lectrue_share = Utils.findRequiredViewAsType(view, R.id.img_lectrue_share, "field 'img_lectrue_share'", ImageView.class);
        famousDetailActivity.tv_lectrue_share = Utils.findRequiredViewAsType(view, R.id.tv_lectrue_share, "field 'tv_lectrue_share'", TextView.class);
        famousDetailActivity.img_points_reward = Utils.findRequiredViewAsType(view, R.id.img_points_reward, "field 'img_points_reward'", ImageView.class);
        famousDetailActivity.tv_points_reward = Utils.findRequiredViewAsType(view, R.id.tv_points_reward, "field 'tv_points_reward'", TextView.class);
        famousDetailActivity.rl_pop_lectur_play = Utils.findRequiredViewAsType(view, R.id.rl_pop_lectur_play, "field 'rl_pop_lectur_play'", MyPopPalyerView.class);
        // Bound only for its click. The description names no field, and the activity gets no
        // reference to this view.
        View pointsReward = Utils.findRequiredView(view, R.id.ll_points_reward, "method 'OnClick'");
        this.viewPointsReward = pointsReward;
        pointsReward.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                famousDetailActivity.OnClick(v);
            }
        });
        View share = Utils.findRequiredView(view, R.id.ll_lectrue_share, "method 'OnClick'");
        this.viewShare = share;
        share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                famousDetailActivity.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and cleared before the fields are reset. A second unbind
        // therefore fails fast with IllegalStateException instead of clearing the fields again.
        FamousDetailActivity famousDetailActivity = this.target;
        if (famousDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        famousDetailActivity.ntb_famous_detail = null;
        famousDetailActivity.srl_famous_detail = null;
        famousDetailActivity.tab_famous_layout = null;
        famousDetailActivity.vp_famous_detail = null;
        famousDetailActivity.img_famous_pic = null;
        famousDetailActivity.tv_famous_name = null;
        famousDetailActivity.tv_famous_sub = null;
        famousDetailActivity.tv_famous_desc = null;
        famousDetailActivity.tv_lectrue_comment_input = null;
        famousDetailActivity.ll_lectrue_comment = null;
        famousDetailActivity.img_lectrue_comment = null;
        famousDetailActivity.tv_lectrue_comment = null;
        famousDetailActivity.img_lectrue_share = null;
        famousDetailActivity.tv_lectrue_share = null;
        famousDetailActivity.img_points_reward = null;
        famousDetailActivity.tv_points_reward = null;
        famousDetailActivity.rl_pop_lectur_play = null;
        // Listeners are removed as well as the references dropped. Each anonymous listener holds
        // the activity, so a view that outlives the binding would otherwise keep the activity
        // reachable.
        this.viewFamousSub.setOnClickListener(null);
        this.viewFamousSub = null;
        this.viewCommentInput.setOnClickListener(null);
        this.viewCommentInput = null;
        this.viewComment.setOnClickListener(null);
        this.viewComment = null;
        this.viewPointsReward.setOnClickListener(null);
        this.viewPointsReward = null;
        this.viewShare.setOnClickListener(null);
        this.viewShare = null;
    }
}
