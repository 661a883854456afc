/*
 * Binds four views of SearchPlaceActivity from the given root view into its fields: the title bar,
 * the clearable search box, the refresh layout and the list. Each lookup fails at once if its id
 * is missing or the view has another type. unbind nulls those fields and drops the stored
 * activity.
 */
package com.norvoria.motherandbaby.module.tools.viewmap.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class SearchPlaceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private SearchPlaceActivity activity;

  @UiThread
  public SearchPlaceActivity_ViewBinding(SearchPlaceActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws when the id is absent or the view cannot be cast, and the
    // quoted field name goes into that error message.
    activity.ntb_search_place = Utils.findRequiredViewAsType(source, R.id.ntb_search_place, "field 'ntb_search_place'", NormalTitleBar.class);
    activity.ed_search_place = Utils.findRequiredViewAsType(source, R.id.ed_search_place, "field 'ed_search_place'", ClearableEditText.class);
    activity.srl_search_place = Utils.findRequiredViewAsType(source, R.id.srl_search_place, "field 'srl_search_place'", RefreshLayout.class);
    activity.rv_search_place = Utils.findRequiredViewAsType(source, R.id.rv_search_place, "field 'rv_search_place'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchPlaceActivity target = this.activity;
    // A second unbind throws instead of silently nulling fields again, because the activity
    // reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.ntb_search_place = null;
    target.ed_search_place = null;
    target.srl_search_place = null;
    target.rv_search_place = null;
  }
}
