/*
 * Binds the view fields of HomeHeadControler to views found under a given root, and later releases
 * them. The constructor looks up each id under source, checks the view's type and writes it
 * straight into a field of the target, so those fields must be visible from this package. unbind
 * then clears the same fields. Construction must come before unbind, and unbind can run only once
 * per instance, because its first step drops the binding's own reference to the target.
 */
package com.norvoria.motherandbaby.module.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class HomeHeadControler_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. A null value marks the bindings as already cleared,
   * and unbind checks this before doing anything else.
   */
  private HomeHeadControler target;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is absent under source, or the
   * view there is not of the requested class, the lookup throws and names the field from its
   * description string. Fields assigned before the failing lookup stay set on the target.
   */
  @UiThread
  public HomeHeadControler_ViewBinding(HomeHeadControler target, View source) {
    this.target = target;

    // The first group covers the pregnancy section: its container, the state and day texts, the
    // probability number and state image, the start time, an edit image, a change text, and a day
    // title and count.
    target.ll_home_head_pregnancy = Utils.findRequiredViewAsType(source, R.id.ll_home_head_pregnancy, "field 'll_home_head_pregnancy'", LinearLayout.class);
    target.tv_home_pregnancy_state = Utils.findRequiredViewAsType(source, R.id.tv_home_pregnancy_state, "field 'tv_home_pregnancy_state'", TextView.class);
    target.tv_home_pregnancy_days = Utils.findRequiredViewAsType(source, R.id.tv_home_pregnancy_days, "field 'tv_home_pregnancy_days'", TextView.class);
    target.tv_pregnancy_probability_num = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_probability_num, "field 'tv_pregnancy_probability_num'", TextView.class);
    target.img_pregnancy_probability_state = Utils.findRequiredViewAsType(source, R.id.img_pregnancy_probability_state, "field 'img_pregnancy_probability_state'", ImageView.class);
    target.tv_home_pregnancy_start_time = Utils.findRequiredViewAsType(source, R.id.tv_home_pregnancy_start_time, "field 'tv_home_pregnancy_start_time'", TextView.class);
    target.img_home_pregnancy_edt = Utils.findRequiredViewAsType(source, R.id.img_home_pregnancy_edt, "field 'img_home_pregnancy_edt'", ImageView.class);
    target.tv_home_pregnancy_change = Utils.findRequiredViewAsType(source, R.id.tv_home_pregnancy_change, "field 'tv_home_pregnancy_change'", TextView.class);
    target.tv_home_pregnancy_days_title = Utils.findRequiredViewAsType(source, R.id.tv_home_pregnancy_days_title, "field 'tv_home_pregnancy_days_title'", TextView.class);
    target.tv_home_pregnancy_days_count = Utils.findRequiredViewAsType(source, R.id.tv_home_pregnancy_days_count, "field 'tv_home_pregnancy_days_count'", TextView.class);
    // The second group is rooted at ll_home_head_pregnant: birth and current times, baby length
    // and weight, a progress bar, two change texts and a photo. Only pb_home_pregnant here is a
    // ProgressBar.
    target.ll_home_head_pregnant = Utils.findRequiredViewAsType(source, R.id.ll_home_head_pregnant, "field 'll_home_head_pregnant'", LinearLayout.class);
    target.tv_home_pregnant_born_time = Utils.findRequiredViewAsType(source, R.id.tv_home_pregnant_born_time, "field 'tv_home_pregnant_born_time'", TextView.class);
    target.tv_home_pregnant_time = Utils.findRequiredViewAsType(source, R.id.tv_home_pregnant_time, "field 'tv_home_pregnant_time'", TextView.class);
    target.tv_pregnant_baby_length = Utils.findRequiredViewAsType(source, R.id.tv_pregnant_baby_length, "field 'tv_pregnant_baby_length'", TextView.class);
    target.tv_pregnant_baby_weight = Utils.findRequiredViewAsType(source, R.id.tv_pregnant_baby_weight, "field 'tv_pregnant_baby_weight'", TextView.class);
    target.pb_home_pregnant = Utils.findRequiredViewAsType(source, R.id.pb_home_pregnant, "field 'pb_home_pregnant'", ProgressBar.class);
    target.tv_pregnant_baby_change = Utils.findRequiredViewAsType(source, R.id.tv_pregnant_baby_change, "field 'tv_pregnant_baby_change'", TextView.class);
    target.tv_pregnant_mom_change = Utils.findRequiredViewAsType(source, R.id.tv_pregnant_mom_change, "field 'tv_pregnant_mom_change'", TextView.class);
    target.img_pregnant_baby_photo = Utils.findRequiredViewAsType(source, R.id.img_pregnant_baby_photo, "field 'img_pregnant_baby_photo'", ImageView.class);
    // The third group is rooted at ll_home_head_postpartum and binds an age, a name, a picture and
    // two change texts.
    target.ll_home_head_postpartum = Utils.findRequiredViewAsType(source, R.id.ll_home_head_postpartum, "field 'll_home_head_postpartum'", LinearLayout.class);
    target.tv_postpartum_baby_age = Utils.findRequiredViewAsType(source, R.id.tv_postpartum_baby_age, "field 'tv_postpartum_baby_age'", TextView.class);
    target.tv_postpartum_baby_name = Utils.findRequiredViewAsType(source, R.id.tv_postpartum_baby_name, "field 'tv_postpartum_baby_name'", TextView.class);
    target.img_postpartum_baby_pic = Utils.findRequiredViewAsType(source, R.id.img_postpartum_baby_pic, "field 'img_postpartum_baby_pic'", ImageView.class);
    target.tv_postpartum_baby_change = Utils.findRequiredViewAsType(source, R.id.tv_postpartum_baby_change, "field 'tv_postpartum_baby_change'", TextView.class);
    target.tv_postpartum_mom_change = Utils.findRequiredViewAsType(source, R.id.tv_postpartum_mom_change, "field 'tv_postpartum_mom_change'", TextView.class);
    // The last group is rooted at ll_home_head_parenting. It has one change text, where the
    // postpartum group has separate baby and mom ones.
    target.ll_home_head_parenting = Utils.findRequiredViewAsType(source, R.id.ll_home_head_parenting, "field 'll_home_head_parenting'", LinearLayout.class);
    target.tv_parenting_baby_age = Utils.findRequiredViewAsType(source, R.id.tv_parenting_baby_age, "field 'tv_parenting_baby_age'", TextView.class);
    target.tv_parenting_baby_name = Utils.findRequiredViewAsType(source, R.id.tv_parenting_baby_name, "field 'tv_parenting_baby_name'", TextView.class);
    target.img_parenting_baby_pic = Utils.findRequiredViewAsType(source, R.id.img_parenting_baby_pic, "field 'img_parenting_baby_pic'", ImageView.class);
    target.tv_parenting_baby_change = Utils.findRequiredViewAsType(source, R.id.tv_parenting_baby_change, "field 'tv_parenting_baby_change'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the field can be cleared before the views are released.
    HomeHeadControler target = this.target;
    // A second call on the same instance fails here, because the first call left the field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the target no longer holds
    // views from this source. Any field added to the constructor must also be cleared here.
    target.ll_home_head_pregnancy = null;
    target.tv_home_pregnancy_state = null;
    target.tv_home_pregnancy_days = null;
    target.tv_pregnancy_probability_num = null;
    target.img_pregnancy_probability_state = null;
    target.tv_home_pregnancy_start_time = null;
    target.img_home_pregnancy_edt = null;
    target.tv_home_pregnancy_change = null;
    target.tv_home_pregnancy_days_title = null;
    target.tv_home_pregnancy_days_count = null;
    target.ll_home_head_pregnant = null;
    target.tv_home_pregnant_born_time = null;
    target.tv_home_pregnant_time = null;
    target.tv_pregnant_baby_length = null;
    target.tv_pregnant_baby_weight = null;
    target.pb_home_pregnant = null;
    target.tv_pregnant_baby_change = null;
    target.tv_pregnant_mom_change = null;
    target.img_pregnant_baby_photo = null;
    target.ll_home_head_postpartum = null;
    target.tv_postpartum_baby_age = null;
    target.tv_postpartum_baby_name = null;
    target.img_postpartum_baby_pic = null;
    target.tv_postpartum_baby_change = null;
    target.tv_postpartum_mom_change = null;
    target.ll_home_head_parenting = null;
    target.tv_parenting_baby_age = null;
    target.tv_parenting_baby_name = null;
    target.img_parenting_baby_pic = null;
    // This binding holds nothing else, because the constructor attached no listeners.
    target.tv_parenting_baby_change = null;
  }
}
