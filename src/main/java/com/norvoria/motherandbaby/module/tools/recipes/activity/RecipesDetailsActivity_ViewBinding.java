/*
 * Connects a RecipesDetailsActivity to the views in its layout. The constructor looks up each
 * required view by id, stores it in a field on the activity, and attaches debounced click
 * listeners that all forward to the activity's single OnClick(View) method. The views that carry
 * listeners are also kept in this object's own fields so that unbind() can detach them later.
 * unbind() is meant to run once, after construction: it clears the activity's view fields and the
 * listeners, and a second call throws because target is already null.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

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
import com.calvatra.framlib.commonwidget.roundedimageview.CustomRoundImageView;
import com.calvatra.framlib.commonwidget.vertical.VerticalGridView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class RecipesDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind(). A null value is how unbind()
     * detects that it has already been called.
     */
    private RecipesDetailsActivity target;

    /**
     * Each of these holds a view that received a click listener, so unbind() can set that listener
     * back to null. Views that are only bound as fields need no such reference.
     */
    private View viewCollec;
    private View viewBack;
    private View viewBigPictureMode;
    private View viewAddWork;
    private View viewDishCookedMore;
    private View viewDetailsShare;
    private View viewDetailsComments;
    private View viewDetailsPraise;

    /**
     * Runs on the UI thread. source must be a root whose subtree contains every id below. A
     * missing id makes findRequiredView throw with the description string naming the field or
     * method, so this list and the layout must stay in step.
     */
    @UiThread
    public RecipesDetailsActivity_ViewBinding(final RecipesDetailsActivity target, View source) {
        this.target = target;

        // Reused local for each view that gets a listener, so the same instance is both wired up
        // and remembered for unbind().
        View view;
        target.ntb_recipes_details_title = Utils.findRequiredViewAsType(source, R.id.ntb_recipes_details_title, "field 'ntb_recipes_details_title'", TextView.class);
        // The collect icon is both a field and a click target. It is fetched as a plain View, cast
        // for the field, and the same instance then gets the listener.
        view = Utils.findRequiredView(source, R.id.ntb_recipes_details_collec, "field 'ntb_recipes_details_collec' and method 'OnClick'");
        target.ntb_recipes_details_collec = Utils.castView(view, R.id.ntb_recipes_details_collec, "field 'ntb_recipes_details_collec'", ImageView.class);
        viewCollec = view;
        // Every listener forwards to the same target.OnClick, and the activity tells the sources
        // apart only by the view passed in. All eight click ids therefore have to be handled
        // there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The views from here to img_details_praise are field bindings only and get no listener.
        target.ll_recipes_details = Utils.findRequiredViewAsType(source, R.id.ll_recipes_details, "field 'll_recipes_details'", LinearLayout.class);
        target.srl_recipes_details = Utils.findRequiredViewAsType(source, R.id.srl_recipes_details, "field 'srl_recipes_details'", RefreshLayout.class);
        target.img_recipes_details_pic = Utils.findRequiredViewAsType(source, R.id.img_recipes_details_pic, "field 'img_recipes_details_pic'", CustomRoundImageView.class);
        target.tv_recipes_browse = Utils.findRequiredViewAsType(source, R.id.tv_recipes_browse, "field 'tv_recipes_browse'", TextView.class);
        target.tv_recipes_details_title = Utils.findRequiredViewAsType(source, R.id.tv_recipes_details_title, "field 'tv_recipes_details_title'", TextView.class);
        target.tv_recipes_details_content = Utils.findRequiredViewAsType(source, R.id.tv_recipes_details_content, "field 'tv_recipes_details_content'", TextView.class);
        target.rl_member_info = Utils.findRequiredViewAsType(source, R.id.rl_member_info, "field 'rl_member_info'", RelativeLayout.class);
        target.img_recipes_member_pic = Utils.findRequiredViewAsType(source, R.id.img_recipes_member_pic, "field 'img_recipes_member_pic'", ImageView.class);
        target.tv_recipes_member_name = Utils.findRequiredViewAsType(source, R.id.tv_recipes_member_name, "field 'tv_recipes_member_name'", TextView.class);
        target.tv_recipes_member_state = Utils.findRequiredViewAsType(source, R.id.tv_recipes_member_state, "field 'tv_recipes_member_state'", TextView.class);
        target.tv_recipes_member_follow = Utils.findRequiredViewAsType(source, R.id.tv_recipes_member_follow, "field 'tv_recipes_member_follow'", TextView.class);
        target.tv_release_time = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tv_release_time'", TextView.class);
        target.nolv_lingredients_list = Utils.findRequiredViewAsType(source, R.id.nolv_lingredients_list, "field 'nolv_lingredients_list'", NoScrollListview.class);
        target.nolv_cooking_steps = Utils.findRequiredViewAsType(source, R.id.nolv_cooking_steps, "field 'nolv_cooking_steps'", NoScrollListview.class);
        target.ll_work_list_data = Utils.findRequiredViewAsType(source, R.id.ll_work_list_data, "field 'll_work_list_data'", LinearLayout.class);
        target.gvsv_horizontal_view = Utils.findRequiredViewAsType(source, R.id.gvsv_horizontal_view, "field 'gvsv_horizontal_view'", VerticalGridView.class);
        target.tv_recipes_tips = Utils.findRequiredViewAsType(source, R.id.tv_recipes_tips, "field 'tv_recipes_tips'", TextView.class);
        target.tv_details_comments = Utils.findRequiredViewAsType(source, R.id.tv_details_comments, "field 'tv_details_comments'", TextView.class);
        target.tv_details_praise = Utils.findRequiredViewAsType(source, R.id.tv_details_praise, "field 'tv_details_praise'", TextView.class);
        target.img_details_praise = Utils.findRequiredViewAsType(source, R.id.img_details_praise, "field 'img_details_praise'", ImageView.class);
        // From here on the views are click targets only. The activity gets no field for them, just
        // a listener plus a holder field here for later removal.
        view = Utils.findRequiredView(source, R.id.ntb_recipes_details_back, "method 'OnClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_big_picture_mode, "method 'OnClick'");
        viewBigPictureMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recipes_add_work, "method 'OnClick'");
        viewAddWork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dish_cooked_more, "method 'OnClick'");
        viewDishCookedMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_details_share, "method 'OnClick'");
        viewDetailsShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_details_comments, "method 'OnClick'");
        viewDetailsComments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_details_praise, "method 'OnClick'");
        viewDetailsPraise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    /**
     * CallSuper means a subclass that overrides unbind() must still run this body, or its
     * listeners and fields would stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing it. The null check and all the field resets
        // below then use that one reference.
        RecipesDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before anything else, so a second unbind() hits the exception instead of running
        // the resets again.
        this.target = null;

        // Every field assigned in the constructor is reset here. Whenever a binding is added to
        // the constructor, it must also be added to this list.
        target.ntb_recipes_details_title = null;
        target.ntb_recipes_details_collec = null;
        target.ll_recipes_details = null;
        target.srl_recipes_details = null;
        target.img_recipes_details_pic = null;
        target.tv_recipes_browse = null;
        target.tv_recipes_details_title = null;
        target.tv_recipes_details_content = null;
        target.rl_member_info = null;
        target.img_recipes_member_pic = null;
        target.tv_recipes_member_name = null;
        target.tv_recipes_member_state = null;
        target.tv_recipes_member_follow = null;
        target.tv_release_time = null;
        target.nolv_lingredients_list = null;
        target.nolv_cooking_steps = null;
        target.ll_work_list_data = null;
        target.gvsv_horizontal_view = null;
        target.tv_recipes_tips = null;
        target.tv_details_comments = null;
        target.tv_details_praise = null;
        target.img_details_praise = null;

        // Removing each listener drops the anonymous listener object, which captured the activity
        // through the final target parameter.
        viewCollec.setOnClickListener(null);
        viewCollec = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBigPictureMode.setOnClickListener(null);
        viewBigPictureMode = null;
        viewAddWork.setOnClickListener(null);
        viewAddWork = null;
        viewDishCookedMore.setOnClickListener(null);
        viewDishCookedMore = null;
        viewDetailsShare.setOnClickListener(null);
        viewDetailsShare = null;
        viewDetailsComments.setOnClickListener(null);
        viewDetailsComments = null;
        viewDetailsPraise.setOnClickListener(null);
        viewDetailsPraise = null;
    }
}
