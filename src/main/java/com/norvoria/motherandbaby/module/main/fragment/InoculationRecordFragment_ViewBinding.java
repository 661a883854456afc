/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes taps on the
 * record switch view to the fragment's OnClick. The constructor does all lookups at once, so a
 * missing or wrongly typed view fails on binding, not on first use. unbind reverses this by
 * nulling the fields, removing the listener and releasing the fragment.
 */
package com.norvoria.motherandbaby.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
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

public class InoculationRecordFragment_ViewBinding implements Unbinder {
  private InoculationRecordFragment target;

  private View recordSwitchView;

  @UiThread
  public InoculationRecordFragment_ViewBinding(final InoculationRecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_record_switch, "field 'tv_record_switch' and method 'OnClick'");
    target.tv_record_switch = Utils.castView(view, R.id.tv_record_switch, "field 'tv_record_switch'", TextView.class);
    // Kept so that unbind can detach the listener it installs here.
    recordSwitchView = view;
    // ButterKnife's debouncing listener comes before the ClickThrottle check inside OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.fl_main_inoculation = Utils.findRequiredViewAsType(source, R.id.fl_main_inoculation, "field 'fl_main_inoculation'", RelativeLayout.class);
    target.sv_inoculation_record = Utils.findRequiredViewAsType(source, R.id.sv_inoculation_record, "field 'sv_inoculation_record'", NestedScrollView.class);
    target.rv_inoculation_record = Utils.findRequiredViewAsType(source, R.id.rv_inoculation_record, "field 'rv_inoculation_record'", RecyclerView.class);
    target.srl_inoculation_record = Utils.findRequiredViewAsType(source, R.id.srl_inoculation_record, "field 'srl_inoculation_record'", RefreshLayout.class);
    target.img_inoculation_record_back = Utils.findRequiredViewAsType(source, R.id.img_inoculation_record_back, "field 'img_inoculation_record_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InoculationRecordFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_record_switch = null;
    target.fl_main_inoculation = null;
    target.sv_inoculation_record = null;
    target.rv_inoculation_record = null;
    target.srl_inoculation_record = null;
    target.img_inoculation_record_back = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // class.
    recordSwitchView.setOnClickListener(null);
    recordSwitchView = null;
  }
}
