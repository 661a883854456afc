/*
 * Attaches the ten views that FoodDetailsActivity marks with @BindView to their layout ids, and
 * later releases them. Each lookup in the constructor searches source for the id and casts the
 * result to the declared type. If the layout lacks one of these ids, or has a different view type
 * there, construction fails instead of failing later in initViews. unbind clears exactly the
 * fields the constructor set. After that, the activity's pause, resume and destroy methods see a
 * null WebView and skip it.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class FoodDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; setting it to null marks the bindings as
     * cleared.
     */
    private FoodDetailsActivity target;

    @UiThread
    public FoodDetailsActivity_ViewBinding(FoodDetailsActivity target, View source) {
        this.target = target;
        // Fields are assigned in a different order from their declarations, but each is set once
        // from its own id.
        target.ntb_food_details = Utils.findRequiredViewAsType(source, R.id.ntb_food_details, "field 'ntb_food_details'", NormalTitleBar.class);
        target.srl_food_details = Utils.findRequiredViewAsType(source, R.id.srl_food_details, "field 'srl_food_details'", SmartRefreshLayout.class);
        target.img_food_details_pic = Utils.findRequiredViewAsType(source, R.id.img_food_details_pic, "field 'img_food_details_pic'", ImageView.class);
        target.tv_food_browse = Utils.findRequiredViewAsType(source, R.id.tv_food_browse, "field 'tv_food_browse'", TextView.class);
        target.web_food_details_content = Utils.findRequiredViewAsType(source, R.id.web_food_details_content, "field 'web_food_details_content'", MyWebView.class);
        target.nolv_nutritional_analysis = Utils.findRequiredViewAsType(source, R.id.nolv_nutritional_analysis, "field 'nolv_nutritional_analysis'", NoScrollListview.class);
        target.nolv_related_recipes = Utils.findRequiredViewAsType(source, R.id.nolv_related_recipes, "field 'nolv_related_recipes'", NoScrollListview.class);
        target.tv_nutritional_analysis = Utils.findRequiredViewAsType(source, R.id.tv_nutritional_analysis, "field 'tv_nutritional_analysis'", TextView.class);
        target.ll_nutritional_analysis = Utils.findRequiredViewAsType(source, R.id.ll_nutritional_analysis, "field 'll_nutritional_analysis'", LinearLayout.class);
        target.ll_related_recipes = Utils.findRequiredViewAsType(source, R.id.ll_related_recipes, "field 'll_related_recipes'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodDetailsActivity activity = this.target;
        // A second call throws IllegalStateException, so unbind must be paired with exactly one
        // construction.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.ntb_food_details = null;
        activity.srl_food_details = null;
        activity.img_food_details_pic = null;
        activity.tv_food_browse = null;
        // Nulling this reference does not stop or destroy the WebView; onDestroy does that only
        // while the field is still set.
        activity.web_food_details_content = null;
        activity.nolv_nutritional_analysis = null;
        activity.nolv_related_recipes = null;
        activity.tv_nutritional_analysis = null;
        activity.ll_nutritional_analysis = null;
        activity.ll_related_recipes = null;
    }
}
