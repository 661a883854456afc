/*
 * Connects the views of RecipesMainActivity's layout to its fields and sends taps on four views to
 * the activity's OnClick(View). The constructor looks up each id under source, casts it to the
 * field's declared type, and keeps the four clickable views in its own fields. unbind() later
 * nulls the activity's fields and detaches those listeners. The constructor runs once after the
 * layout is in place, and unbind() may be called only once, since a second call throws.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.ObservableScrollView;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.calvatra.framlib.commonwidget.vertical.VerticalGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

/**
 * Holds the bound activity until unbind() clears it; a null target marks the bindings as released.
 */
public class RecipesMainActivity_ViewBinding implements Unbinder {
    private RecipesMainActivity target;
    /**
     * Clickable views are kept here so unbind() can remove their listeners; the activity has no
     * fields for the back, search and add views.
     */
    private View viewRecommendRecipesMore;
    private View viewRecipesMainBack;
    private View viewSearchRecipes;
    private View viewAddRecipes;

    @UiThread
    public RecipesMainActivity_ViewBinding(final RecipesMainActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or if the view is not of the given
        // class; the quoted text names the field in that error message.
        target.srl_recipes_main = Utils.findRequiredViewAsType(source, R.id.srl_recipes_main, "field 'srl_recipes_main'", SmartRefreshLayout.class);
        target.sv_recipes_main = Utils.findRequiredViewAsType(source, R.id.sv_recipes_main, "field 'sv_recipes_main'", ObservableScrollView.class);
        target.bv_recipes_main_banner = Utils.findRequiredViewAsType(source, R.id.bv_recipes_main_banner, "field 'bv_recipes_main_banner'", BannerViewPager.class);
        target.gv_recipes_main_quick = Utils.findRequiredViewAsType(source, R.id.gv_recipes_main_quick, "field 'gv_recipes_main_quick'", NoScrollGridView.class);
        target.tv_breakfast_today = Utils.findRequiredViewAsType(source, R.id.tv_breakfast_today, "field 'tv_breakfast_today'", TextView.class);
        // This field is filled from the view with id gvsv_horizontal_view, not from an id matching
        // the field's own name.
        target.gvsv_breakfast_view = Utils.findRequiredViewAsType(source, R.id.gvsv_horizontal_view, "field 'gvsv_breakfast_view'", VerticalGridView.class);
        target.lv_nutritious_list = Utils.findRequiredViewAsType(source, R.id.lv_nutritious_list, "field 'lv_nutritious_list'", NoScrollListview.class);
        target.lv_recommenda_list = Utils.findRequiredViewAsType(source, R.id.lv_recommenda_list, "field 'lv_recommenda_list'", NoScrollListview.class);
        // This text view is both a bound field and a click source, so it is found once, cast for
        // the field, then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_recommend_recipes_more, "field 'tv_recommend_recipes_more' and method 'OnClick'");
        target.tv_recommend_recipes_more = Utils.castView(view, R.id.tv_recommend_recipes_more, "field 'tv_recommend_recipes_more'", TextView.class);
        viewRecommendRecipesMore = view;
        // Taps go through ButterKnife's debouncing listener, which drops a second click that
        // arrives before the first has been handled; every bound view calls the same OnClick,
        // which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.rl_show_today_title = Utils.findRequiredViewAsType(source, R.id.rl_show_today_title, "field 'rl_show_today_title'", RelativeLayout.class);
        target.ll_show_today_data = Utils.findRequiredViewAsType(source, R.id.ll_show_today_data, "field 'll_show_today_data'", LinearLayout.class);
        target.view_show_today_line = Utils.findRequiredView(source, R.id.view_show_today_line, "field 'view_show_today_line'");
        target.rl_nutritious_title = Utils.findRequiredViewAsType(source, R.id.rl_nutritious_title, "field 'rl_nutritious_title'", RelativeLayout.class);
        target.view_nutritious_line = Utils.findRequiredView(source, R.id.view_nutritious_line, "field 'view_nutritious_line'");
        // The back, search and add icons are bound only for clicks; no activity field holds them.
        view = Utils.findRequiredView(source, R.id.img_recipes_main_back, "method 'OnClick'");
        viewRecipesMainBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_search_recipes, "method 'OnClick'");
        viewSearchRecipes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add_recipes, "method 'OnClick'");
        viewAddRecipes = view;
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
        // The target is cleared before the fields, so a repeated unbind() hits the check above and
        // throws instead of touching the views again.
        RecipesMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl_recipes_main = null;
        target.sv_recipes_main = null;
        target.bv_recipes_main_banner = null;
        target.gv_recipes_main_quick = null;
        target.tv_breakfast_today = null;
        target.gvsv_breakfast_view = null;
        target.lv_nutritious_list = null;
        target.lv_recommenda_list = null;
        target.tv_recommend_recipes_more = null;
        target.rl_show_today_title = null;
        target.ll_show_today_data = null;
        target.view_show_today_line = null;
        target.rl_nutritious_title = null;
        target.view_nutritious_line = null;

        // Removing the listeners stops these views from holding anonymous listeners that reference
        // the activity.
        viewRecommendRecipesMore.setOnClickListener(null);
        viewRecommendRecipesMore = null;
        viewRecipesMainBack.setOnClickListener(null);
        viewRecipesMainBack = null;
        viewSearchRecipes.setOnClickListener(null);
        viewSearchRecipes = null;
        viewAddRecipes.setOnClickListener(null);
        viewAddRecipes = null;
    }
}
