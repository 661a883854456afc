/*
 * Binds the detail screen's views and click handlers onto a ClubDieDetailsActivity from an
 * inflated view tree, and clears them again in unbind. The constructor looks up each view by id
 * and casts it to the field's type, with Butter Knife failing at once if a required view is
 * absent. Five clickable views all forward to the single target.onClick, each through a debouncing
 * listener that suppresses rapid repeat clicks. The binding keeps its own references to those five
 * views so that unbind can detach their listeners after the target's fields are nulled. unbind may
 * run only once; a second call throws.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.ObservableScrollView;
import com.calvatra.framlib.commonwidget.vertical.VerticalGridView;
import com.norvoria.motherandbaby.R;

public class ClubDieDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private ClubDieDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's listener; it is also stored on the target as
   * ll_club_meal_comment_more.
   */
  private View viewCommentMore;

  /**
   * The four views below have no field on the target; this binding holds the only reference used
   * to detach their listeners.
   */
  private View viewBack;

  private View viewSendFlower;

  private View viewStaffAcclaim;

  private View viewStaffFlower;

  @UiThread
  public ClubDieDetailsActivity_ViewBinding(final ClubDieDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, since every one is looked up, stored and given a
    // listener in the same three steps.
    View view;
    target.rl_club_die_details_title = Utils.findRequiredViewAsType(source, R.id.rl_club_die_details_title, "field 'rl_club_die_details_title'", RelativeLayout.class);
    target.osv_club_die_details = Utils.findRequiredViewAsType(source, R.id.osv_club_die_details, "field 'osv_club_die_details'", ObservableScrollView.class);
    target.img_staff_info_pic = Utils.findRequiredViewAsType(source, R.id.img_staff_info_pic, "field 'img_staff_info_pic'", ImageView.class);
    target.tv_card_info_name = Utils.findRequiredViewAsType(source, R.id.tv_card_info_name, "field 'tv_card_info_name'", TextView.class);
    target.fl_staff_card_info = Utils.findRequiredViewAsType(source, R.id.fl_staff_card_info, "field 'fl_staff_card_info'", FlowLayout.class);
    target.img_staff_info_card = Utils.findRequiredViewAsType(source, R.id.img_staff_info_card, "field 'img_staff_info_card'", ImageView.class);
    target.tv_staff_flower_count = Utils.findRequiredViewAsType(source, R.id.tv_staff_flower_count, "field 'tv_staff_flower_count'", TextView.class);
    target.tv_staff_acclaim_count = Utils.findRequiredViewAsType(source, R.id.tv_staff_acclaim_count, "field 'tv_staff_acclaim_count'", TextView.class);
    target.tv_staff_service_count = Utils.findRequiredViewAsType(source, R.id.tv_staff_service_count, "field 'tv_staff_service_count'", TextView.class);
    target.tv_staff_info_desc = Utils.findRequiredViewAsType(source, R.id.tv_staff_info_desc, "field 'tv_staff_info_desc'", TextView.class);
    target.vgv_demeanor_img = Utils.findRequiredViewAsType(source, R.id.vgv_demeanor_img, "field 'vgv_demeanor_img'", VerticalGridView.class);
    target.tv_staff_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_staff_comment_num, "field 'tv_staff_comment_num'", TextView.class);
    target.nslv_club_meal_comment_data = Utils.findRequiredViewAsType(source, R.id.nslv_club_meal_comment_data, "field 'nslv_club_meal_comment_data'", NoScrollListview.class);
    target.tv_card_info_language = Utils.findRequiredViewAsType(source, R.id.tv_card_info_language, "field 'tv_card_info_language'", TextView.class);
    target.tv_club_die_num_flower = Utils.findRequiredViewAsType(source, R.id.tv_club_die_num_flower, "field 'tv_club_die_num_flower'", TextView.class);
    target.ll_staff_card_comment = Utils.findRequiredViewAsType(source, R.id.ll_staff_card_comment, "field 'll_staff_card_comment'", LinearLayout.class);
    // Lookup and cast are split because this view serves both a field and a click handler, and the
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.ll_club_meal_comment_more, "field 'll_club_meal_comment_more' and method 'onClick'");
    target.ll_club_meal_comment_more = Utils.castView(view, R.id.ll_club_meal_comment_more, "field 'll_club_meal_comment_more'", LinearLayout.class);
    viewCommentMore = view;
    // Every listener calls the same onClick, so the activity must tell the five sources apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for its click, so there is no cast and no target field.
    view = Utils.findRequiredView(source, R.id.img_club_die_details_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_club_die_send_flower, "method 'onClick'");
    viewSendFlower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_staff_acclaim, "method 'onClick'");
    viewStaffAcclaim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_staff_flower, "method 'onClick'");
    viewStaffFlower = view;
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
    // Copied to a local before the field is nulled, so the remaining lines can still reach the
    // activity.
    ClubDieDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used until the views are
    // bound again.
    target.rl_club_die_details_title = null;
    target.osv_club_die_details = null;
    target.img_staff_info_pic = null;
    target.tv_card_info_name = null;
    target.fl_staff_card_info = null;
    target.img_staff_info_card = null;
    target.tv_staff_flower_count = null;
    target.tv_staff_acclaim_count = null;
    target.tv_staff_service_count = null;
    target.tv_staff_info_desc = null;
    target.vgv_demeanor_img = null;
    target.tv_staff_comment_num = null;
    target.nslv_club_meal_comment_data = null;
    target.tv_card_info_language = null;
    target.tv_club_die_num_flower = null;
    target.ll_staff_card_comment = null;
    target.ll_club_meal_comment_more = null;

    // Removing each listener drops the anonymous class that holds the target, before this
    // binding's reference is cleared.
    viewCommentMore.setOnClickListener(null);
    viewCommentMore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSendFlower.setOnClickListener(null);
    viewSendFlower = null;
    viewStaffAcclaim.setOnClickListener(null);
    viewStaffAcclaim = null;
    viewStaffFlower.setOnClickListener(null);
    viewStaffFlower = null;
  }
}
