/*
 * Connects a DefintedMemorabiliaActivity to its inflated layout. The constructor looks up the
 * title bar, the input field, the input row, the record list, the clear link and the scroll view
 * by id and stores them in the activity's fields. It also attaches a debouncing listener to the
 * root view itself that forwards clicks to OnClick. unbind clears the fields, detaches that
 * listener and throws on a second call.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class DefintedMemorabiliaActivity_ViewBinding implements Unbinder {
  private DefintedMemorabiliaActivity target;

  /**
   * The root view passed in as source, kept so that unbind can remove the listener set on it.
   */
  private View viewSource;

  @UiThread
  public DefintedMemorabiliaActivity_ViewBinding(final DefintedMemorabiliaActivity target,
      View source) {
    this.target = target;

    View view;
    target.ntbMorabilia = Utils.findRequiredViewAsType(source, R.id.ntb_morabilia, "field 'ntbMorabilia'", NormalTitleBar.class);
    target.etMeorabliaInput = Utils.findRequiredViewAsType(source, R.id.et_meorablia_input, "field 'etMeorabliaInput'", EditText.class);
    target.llMemorabiliaInput = Utils.findRequiredViewAsType(source, R.id.ll_memorabilia_input, "field 'llMemorabiliaInput'", LinearLayout.class);
    target.rvMeorabliaRecord = Utils.findRequiredViewAsType(source, R.id.rv_meorablia_record, "field 'rvMeorabliaRecord'", NoScrollListview.class);
    target.btnSearchClear = Utils.findRequiredViewAsType(source, R.id.btn_search_clear, "field 'btnSearchClear'", TextView.class);
    target.scMorabilia = Utils.findRequiredViewAsType(source, R.id.sc_morabilia, "field 'scMorabilia'", ScrollView.class);
    // The click binding names no view ids, so the listener goes on source itself instead of on a
    // looked-up child.
    view = source;
    viewSource = view;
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
    DefintedMemorabiliaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntbMorabilia = null;
    target.etMeorabliaInput = null;
    target.llMemorabiliaInput = null;
    target.rvMeorabliaRecord = null;
    target.btnSearchClear = null;
    target.scMorabilia = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
