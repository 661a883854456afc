/*
 * Connects the views of RecipesPlanDetailsActivity's layout to its bound fields and sends taps on
 * the share, comment and like areas to the activity's OnClick(View). The constructor finds each id
 * under source, casts it to the field's type, and keeps the three clickable views so that unbind()
 * can later null the activity's fields and remove their listeners. unbind() may run only once; a
 * second call throws.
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
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.vertical.VerticalGridView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

/**
 * A null target marks these bindings as already released.
 */
public class RecipesPlanDetailsActivity_ViewBinding implements Unbinder {
    private RecipesPlanDetailsActivity target;
    /**
     * The three tap areas have no activity fields, so only these references let unbind() reach
     * them.
     */
    private View viewDetailsShare;
    private View viewDetailsComments;
    private View viewDetailsPraise;

    @UiThread
    public RecipesPlanDetailsActivity_ViewBinding(final RecipesPlanDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or if its view is not of the given
        // class; the quoted text names the field in that error.
        target.ntb_nutrition_details = Utils.findRequiredViewAsType(source, R.id.ntb_nutrition_details, "field 'ntb_nutrition_details'", NormalTitleBar.class);
        target.ll_nutrition_details = Utils.findRequiredViewAsType(source, R.id.ll_nutrition_details, "field 'll_nutrition_details'", LinearLayout.class);
        // The refresh layout is bound through the RefreshLayout interface type, so the view under
        // this id must implement it.
        target.srl_nutrition_details = Utils.findRequiredViewAsType(source, R.id.srl_nutrition_details, "field 'srl_nutrition_details'", RefreshLayout.class);
        target.img_nutrition_details_pic = Utils.findRequiredViewAsType(source, R.id.img_nutrition_details_pic, "field 'img_nutrition_details_pic'", ImageView.class);
        target.tv_nutrition_details_title = Utils.findRequiredViewAsType(source, R.id.tv_nutrition_details_title, "field 'tv_nutrition_details_title'", TextView.class);
        target.tv_nutrition_details_content = Utils.findRequiredViewAsType(source, R.id.tv_nutrition_details_content, "field 'tv_nutrition_details_content'", TextView.class);
        // The food grid uses id gvsv_horizontal_view, the same id the main recipes binding uses
        // for its breakfast grid.
        target.gvsv_horizontal_view = Utils.findRequiredViewAsType(source, R.id.gvsv_horizontal_view, "field 'gvsv_horizontal_view'", VerticalGridView.class);
        target.nolv_nutrition_recipes = Utils.findRequiredViewAsType(source, R.id.nolv_nutrition_recipes, "field 'nolv_nutrition_recipes'", NoScrollListview.class);
        target.tv_details_comments = Utils.findRequiredViewAsType(source, R.id.tv_details_comments, "field 'tv_details_comments'", TextView.class);
        target.img_details_praise = Utils.findRequiredViewAsType(source, R.id.img_details_praise, "field 'img_details_praise'", ImageView.class);
        target.tv_details_praise = Utils.findRequiredViewAsType(source, R.id.tv_details_praise, "field 'tv_details_praise'", TextView.class);
        target.rl_plan_recommond_title = Utils.findRequiredViewAsType(source, R.id.rl_plan_recommond_title, "field 'rl_plan_recommond_title'", RelativeLayout.class);
        target.ll_plan_recommond_content = Utils.findRequiredViewAsType(source, R.id.ll_plan_recommond_content, "field 'll_plan_recommond_content'", LinearLayout.class);
        // Divider lines are plain View fields, so they are found without a type cast.
        target.view_plan_recommond_line = Utils.findRequiredView(source, R.id.view_plan_recommond_line, "field 'view_plan_recommond_line'");
        target.rl_recips_recommond_title = Utils.findRequiredViewAsType(source, R.id.rl_recips_recommond_title, "field 'rl_recips_recommond_title'", RelativeLayout.class);
        target.view_recipes_recommond_line = Utils.findRequiredView(source, R.id.view_recipes_recommond_line, "field 'view_recipes_recommond_line'");
        // The share, comment and like areas are bound only for clicks; all three route to the same
        // OnClick, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.ll_details_share, "method 'OnClick'");
        viewDetailsShare = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, and OnClick adds its own per-id throttle on top.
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

    @Override
    @CallSuper
    public void unbind() {
        // The target is nulled before the fields, so a repeated unbind() fails at the check above
        // instead of clearing the views twice.
        RecipesPlanDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_nutrition_details = null;
        target.ll_nutrition_details = null;
        target.srl_nutrition_details = null;
        target.img_nutrition_details_pic = null;
        target.tv_nutrition_details_title = null;
        target.tv_nutrition_details_content = null;
        target.gvsv_horizontal_view = null;
        target.nolv_nutrition_recipes = null;
        target.tv_details_comments = null;
        target.img_details_praise = null;
        target.tv_details_praise = null;
        target.rl_plan_recommond_title = null;
        target.ll_plan_recommond_content = null;
        target.view_plan_recommond_line = null;
        target.rl_recips_recommond_title = null;
        target.view_recipes_recommond_line = null;

        // Clearing the listeners stops these views from holding anonymous listeners that reference
        // the activity.
        viewDetailsShare.setOnClickListener(null);
        viewDetailsShare = null;
        viewDetailsComments.setOnClickListener(null);
        viewDetailsComments = null;
        viewDetailsPraise.setOnClickListener(null);
        viewDetailsPraise = null;
    }
}
