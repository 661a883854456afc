/*
 * Looks up the fragment's RecyclerView by id when the binding is created, throwing if it is
 * missing or has the wrong type. unbind nulls that field, and a second unbind call throws
 * IllegalStateException.
 */
package com.norvoria.motherandbaby.module.tools.predictionary.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class PreDictionaryFragment_ViewBinding implements Unbinder {
  private PreDictionaryFragment target;

  @UiThread
  public PreDictionaryFragment_ViewBinding(PreDictionaryFragment target, View source) {
    this.target = target;

    target.rv_pre_dictionary = Utils.findRequiredViewAsType(source, R.id.rv_pre_dictionary, "field 'rv_pre_dictionary'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreDictionaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_pre_dictionary = null;
  }
}
