/*
 * Adds a checked state to TextView so that drawable selectors can react to state_checked.
 * setChecked stores the flag and requests a drawable-state refresh, and onCreateDrawableState adds
 * state_checked while the flag is set.
 */
package com.norvoria.motherandbaby.module.integral.filter.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * 筛选的复选框文本字样
 */
@SuppressLint("AppCompatCustomView")
public class FilterCheckedTextView extends TextView implements Checkable {

  private boolean checked;

  private static final int[] checkedStateSet = {
      android.R.attr.state_checked
  };

  public FilterCheckedTextView(Context context) {
    this(context, null);
  }

  public FilterCheckedTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FilterCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public boolean isChecked() {
    return checked;
  }

  @Override protected int[] onCreateDrawableState(final int extraSpace) {
    // Asks for one extra slot so that state_checked has room to be merged in.
    int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (isChecked()) {
      mergeDrawableStates(drawableState, checkedStateSet);
    }
    return drawableState;
  }

  @Override public void setChecked(boolean b) {
    // Setting the current value again does nothing, which avoids a redundant refresh.
    if (b != checked) {
      checked = b;
      refreshDrawableState();
    }
  }

  @Override public void toggle() {
    setChecked(!checked);
  }
}
