/*
 * Binds the activity's annotated view fields to views found in the given layout and routes clicks
 * on four of the views to OnClick. The constructor fills each field, failing on a missing or
 * wrongly typed view, and keeps the clickable views so that unbind can detach their listeners.
 * unbind clears the activity's fields and those listeners, and it may run only once.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class WorksAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private WorksAddActivity target;

  /**
   * Kept only so unbind can remove its click listener; the three fields below serve the same
   * purpose.
   */
  private View imgWorksAddPicView;

  private View btnWorksAddPicView;

  private View imgWorksEmojiView;

  private View imgWorksPhotoView;

  @UiThread
  public WorksAddActivity_ViewBinding(final WorksAddActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_works_add = Utils.findRequiredViewAsType(source, R.id.ntb_works_add, "field 'ntb_works_add'", NormalTitleBar.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.et_works_title = Utils.findRequiredViewAsType(source, R.id.et_works_title, "field 'et_works_title'", EditText.class);
    target.rl_works_add_pic = Utils.findRequiredViewAsType(source, R.id.rl_works_add_pic, "field 'rl_works_add_pic'", RelativeLayout.class);
    // Views that also take a click are found untyped first, so one lookup serves both the field
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.img_works_add_pic, "field 'img_works_add_pic' and method 'OnClick'");
    target.img_works_add_pic = Utils.castView(view, R.id.img_works_add_pic, "field 'img_works_add_pic'", ImageView.class);
    imgWorksAddPicView = view;
    // The debouncing listener forwards to OnClick with the clicked view, whose id selects the
    // action; OnClick then applies its own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_works_add_pic, "field 'btn_works_add_pic' and method 'OnClick'");
    target.btn_works_add_pic = Utils.castView(view, R.id.btn_works_add_pic, "field 'btn_works_add_pic'", Button.class);
    btnWorksAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.rl_works_btn_main = Utils.findRequiredViewAsType(source, R.id.rl_works_btn_main, "field 'rl_works_btn_main'", RelativeLayout.class);
    target.face_ll = Utils.findRequiredViewAsType(source, R.id.face_ll, "field 'face_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_works_emoji, "field 'img_works_emoji' and method 'OnClick'");
    target.img_works_emoji = Utils.castView(view, R.id.img_works_emoji, "field 'img_works_emoji'", ImageView.class);
    imgWorksEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_works_photo, "field 'img_works_photo' and method 'OnClick'");
    target.img_works_photo = Utils.castView(view, R.id.img_works_photo, "field 'img_works_photo'", ImageView.class);
    imgWorksPhotoView = view;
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
    WorksAddActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_works_add = null;
    target.ll_container = null;
    target.et_works_title = null;
    target.rl_works_add_pic = null;
    target.img_works_add_pic = null;
    target.btn_works_add_pic = null;
    target.rl_works_btn_main = null;
    target.face_ll = null;
    target.img_works_emoji = null;
    target.img_works_photo = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // holding on to it.
    imgWorksAddPicView.setOnClickListener(null);
    imgWorksAddPicView = null;
    btnWorksAddPicView.setOnClickListener(null);
    btnWorksAddPicView = null;
    imgWorksEmojiView.setOnClickListener(null);
    imgWorksEmojiView = null;
    imgWorksPhotoView.setOnClickListener(null);
    imgWorksPhotoView = null;
  }
}
