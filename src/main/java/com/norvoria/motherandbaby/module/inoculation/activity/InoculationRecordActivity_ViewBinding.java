/*
 * Binds the record activity's views by id and attaches its click handlers, and unbind detaches
 * them again. The constructor looks up each required view in source, casts it to the field's type,
 * and sends taps on the switch and back views to the activity's OnClick through a debouncing
 * listener. unbind can run only once: it clears target first, so a second call throws
 * IllegalStateException; it then nulls the fields and removes both listeners.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class InoculationRecordActivity_ViewBinding implements Unbinder {
  private InoculationRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewRecordSwitch;

  private View viewBack;

  @UiThread
  public InoculationRecordActivity_ViewBinding(final InoculationRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error that ButterKnife raises when the view is missing
    // from source.
    view = Utils.findRequiredView(source, R.id.tv_record_switch, "field 'tv_record_switch' and method 'OnClick'");
    target.tv_record_switch = Utils.castView(view, R.id.tv_record_switch, "field 'tv_record_switch'", TextView.class);
    viewRecordSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.fl_main_inoculation = Utils.findRequiredViewAsType(source, R.id.fl_main_inoculation, "field 'fl_main_inoculation'", RelativeLayout.class);
    target.sv_inoculation_record = Utils.findRequiredViewAsType(source, R.id.sv_inoculation_record, "field 'sv_inoculation_record'", NestedScrollView.class);
    target.rv_inoculation_record = Utils.findRequiredViewAsType(source, R.id.rv_inoculation_record, "field 'rv_inoculation_record'", RecyclerView.class);
    target.srl_inoculation_record = Utils.findRequiredViewAsType(source, R.id.srl_inoculation_record, "field 'srl_inoculation_record'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_inoculation_record_back, "method 'OnClick'");
    viewBack = view;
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
    InoculationRecordActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_record_switch = null;
    target.fl_main_inoculation = null;
    target.sv_inoculation_record = null;
    target.rv_inoculation_record = null;
    target.srl_inoculation_record = null;

    viewRecordSwitch.setOnClickListener(null);
    viewRecordSwitch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
