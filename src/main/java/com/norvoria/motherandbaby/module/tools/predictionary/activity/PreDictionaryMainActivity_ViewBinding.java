/*
 * Connects PreDictionaryMainActivity to its inflated layout and undoes that later. The constructor
 * looks up the three view fields by id, throwing if one is missing or has the wrong type. It also
 * routes clicks on the back image and the search row to target.onClick. unbind clears the fields
 * and detaches both listeners, and it may succeed only once.
 */
package com.norvoria.motherandbaby.module.tools.predictionary.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class PreDictionaryMainActivity_ViewBinding implements Unbinder {
  private PreDictionaryMainActivity target;

  /**
   * Kept so unbind can detach the back image's listener.
   */
  private View viewSearBack;

  /**
   * Kept so unbind can detach the search row's listener.
   */
  private View viewDictionarySearch;

  @UiThread
  public PreDictionaryMainActivity_ViewBinding(final PreDictionaryMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.ll_pre_dictionaty_main_data = Utils.findRequiredViewAsType(source, R.id.ll_pre_dictionaty_main_data, "field 'll_pre_dictionaty_main_data'", LinearLayout.class);
    target.tab_dictionaty_main_data = Utils.findRequiredViewAsType(source, R.id.tab_dictionaty_main_data, "field 'tab_dictionaty_main_data'", SlidingTabLayout.class);
    target.vp_dictionaty_main_data = Utils.findRequiredViewAsType(source, R.id.vp_dictionaty_main_data, "field 'vp_dictionaty_main_data'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_sear_back, "method 'onClick'");
    viewSearBack = view;
    // The ButterKnife debouncing listener sits in front of the activity's own ClickThrottle check,
    // and both apply to every click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dictionary_search, "method 'onClick'");
    viewDictionarySearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreDictionaryMainActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_pre_dictionaty_main_data = null;
    target.tab_dictionaty_main_data = null;
    target.vp_dictionaty_main_data = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewSearBack.setOnClickListener(null);
    viewSearBack = null;
    viewDictionarySearch.setOnClickListener(null);
    viewDictionarySearch = null;
  }
}
