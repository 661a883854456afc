/*
 * Binds AddBabyActivity's six view fields by id and sends clicks on the portrait, birthday, sex,
 * relation and submit views to its onClick. Every click goes through a DebouncingOnClickListener,
 * so a second tap that arrives before the first is handled is dropped. The five clickable views
 * are kept in fields so unbind can detach their listeners. unbind nulls the target first, so a
 * second call throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class AddBabyActivity_ViewBinding implements Unbinder {
  private AddBabyActivity target;

  private View viewSetPortrait;

  private View viewBabyBirthday;

  private View viewBabySex;

  private View viewBabyRelation;

  private View viewSubmitBaby;

  @UiThread
  public AddBabyActivity_ViewBinding(final AddBabyActivity target, View source) {
    this.target = target;

    View view;
    target.ntbBabyInfo = Utils.findRequiredViewAsType(source, R.id.ntb_baby_info, "field 'ntbBabyInfo'", NormalTitleBar.class);
    // Views that need both a field and a listener are found first and then cast; the description
    // names both, so an error for a missing id says what needed it.
    view = Utils.findRequiredView(source, R.id.iv_set_portrait, "field 'ivSetPortrait' and method 'onClick'");
    target.ivSetPortrait = Utils.castView(view, R.id.iv_set_portrait, "field 'ivSetPortrait'", ImageView.class);
    viewSetPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cet_baby_nickname = Utils.findRequiredViewAsType(source, R.id.cet_baby_nickname, "field 'cet_baby_nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_baby_birthday, "field 'tv_baby_birthday' and method 'onClick'");
    target.tv_baby_birthday = Utils.castView(view, R.id.tv_baby_birthday, "field 'tv_baby_birthday'", TextView.class);
    viewBabyBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baby_sex, "field 'tv_baby_sex' and method 'onClick'");
    target.tv_baby_sex = Utils.castView(view, R.id.tv_baby_sex, "field 'tv_baby_sex'", TextView.class);
    viewBabySex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baby_relation, "field 'tv_baby_relation' and method 'onClick'");
    target.tv_baby_relation = Utils.castView(view, R.id.tv_baby_relation, "field 'tv_baby_relation'", TextView.class);
    viewBabyRelation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit view has no field in the activity, so only its listener and the kept reference
    // are set.
    view = Utils.findRequiredView(source, R.id.tv_submit_baby, "method 'onClick'");
    viewSubmitBaby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBabyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields removes the activity's references to the views.
    target.ntbBabyInfo = null;
    target.ivSetPortrait = null;
    target.cet_baby_nickname = null;
    target.tv_baby_birthday = null;
    target.tv_baby_sex = null;
    target.tv_baby_relation = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewSetPortrait.setOnClickListener(null);
    viewSetPortrait = null;
    viewBabyBirthday.setOnClickListener(null);
    viewBabyBirthday = null;
    viewBabySex.setOnClickListener(null);
    viewBabySex = null;
    viewBabyRelation.setOnClickListener(null);
    viewBabyRelation = null;
    viewSubmitBaby.setOnClickListener(null);
    viewSubmitBaby = null;
  }
}
