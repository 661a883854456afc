/*
 * Connects SearchRecipesActivity to its inflated layout. The constructor looks up each view the
 * activity marks with @BindView and writes it straight into the matching field, so those fields
 * must stay non-private and in the same package. It then puts click listeners on the search and
 * clear-history views that forward to the activity's OnClick. Utils.findRequiredView and
 * findRequiredViewAsType fail when an id is missing from the source view. unbind undoes all of
 * this and can run only once.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class SearchRecipesActivity_ViewBinding implements Unbinder {
  private SearchRecipesActivity target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View searchRecipesView;

  private View clearRecentSearchView;

  @UiThread
  public SearchRecipesActivity_ViewBinding(final SearchRecipesActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_search_recipes = Utils.findRequiredViewAsType(source, R.id.ntb_search_recipes, "field 'ntb_search_recipes'", NormalTitleBar.class);
    target.ed_search_recipes = Utils.findRequiredViewAsType(source, R.id.ed_search_recipes, "field 'ed_search_recipes'", ClearableEditText.class);
    target.ll_recent_search = Utils.findRequiredViewAsType(source, R.id.ll_recent_search, "field 'll_recent_search'", LinearLayout.class);
    target.fl_recent_search = Utils.findRequiredViewAsType(source, R.id.fl_recent_search, "field 'fl_recent_search'", FlowLayout.class);
    target.ll_search_recipes_list = Utils.findRequiredViewAsType(source, R.id.ll_search_recipes_list, "field 'll_search_recipes_list'", LinearLayout.class);
    target.srl_recipes_list = Utils.findRequiredViewAsType(source, R.id.srl_recipes_list, "field 'srl_recipes_list'", SmartRefreshLayout.class);
    target.rv_recipes_list = Utils.findRequiredViewAsType(source, R.id.rv_recipes_list, "field 'rv_recipes_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_recipes, "method 'OnClick'");
    searchRecipesView = view;
    // DebouncingOnClickListener forwards the tap to OnClick, which applies its own ClickThrottle
    // check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_recent_search, "method 'OnClick'");
    clearRecentSearchView = view;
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
    SearchRecipesActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_search_recipes = null;
    target.ed_search_recipes = null;
    target.ll_recent_search = null;
    target.fl_recent_search = null;
    target.ll_search_recipes_list = null;
    target.srl_recipes_list = null;
    target.rv_recipes_list = null;

    // The anonymous listeners capture target, so removing them stops these views from holding the
    // activity.
    searchRecipesView.setOnClickListener(null);
    searchRecipesView = null;
    clearRecentSearchView.setOnClickListener(null);
    clearRecentSearchView = null;
  }
}
