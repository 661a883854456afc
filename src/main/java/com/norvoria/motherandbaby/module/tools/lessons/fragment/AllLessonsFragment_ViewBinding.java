/*
 * Connects AllLessonsFragment's view fields to the views in its inflated layout and routes clicks
 * on the back-to-top image and the two sort containers into its OnClick. Each lookup uses Utils'
 * required variant, which fails when the id is absent or the view has the wrong type. unbind nulls
 * the fields, removes the three click listeners, and throws if it is called a second time.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class AllLessonsFragment_ViewBinding implements Unbinder {
  private AllLessonsFragment target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View roofView;

  private View currencySortView;

  private View audioVideoSortView;

  @UiThread
  public AllLessonsFragment_ViewBinding(final AllLessonsFragment target, View source) {
    this.target = target;

    View view;
    target.rl_lesson_data = Utils.findRequiredViewAsType(source, R.id.rl_lesson_data, "field 'rl_lesson_data'", RelativeLayout.class);
    target.srl_all_lessons = Utils.findRequiredViewAsType(source, R.id.srl_all_lessons, "field 'srl_all_lessons'", SmartRefreshLayout.class);
    target.rv_all_lessons = Utils.findRequiredViewAsType(source, R.id.rv_all_lessons, "field 'rv_all_lessons'", RecyclerView.class);
    target.img_currency_ranking_sort = Utils.findRequiredViewAsType(source, R.id.img_currency_ranking_sort, "field 'img_currency_ranking_sort'", ImageView.class);
    target.img_audio_video_sort = Utils.findRequiredViewAsType(source, R.id.img_audio_video_sort, "field 'img_audio_video_sort'", ImageView.class);
    // The back-to-top image is both a field and a click target. It is looked up once, cast for the
    // field, and also kept in roofView.
    view = Utils.findRequiredView(source, R.id.img_all_lessons_list_roof, "field 'img_all_lessons_list_roof' and method 'OnClick'");
    target.img_all_lessons_list_roof = Utils.castView(view, R.id.img_all_lessons_list_roof, "field 'img_all_lessons_list_roof'", ImageView.class);
    roofView = view;
    // ButterKnife's debouncing listener forwards the click to OnClick, which applies its own
    // ClickThrottle check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The sort containers have no fields; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.ll_currency_ranking_sort, "method 'OnClick'");
    currencySortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audio_video_sort, "method 'OnClick'");
    audioVideoSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AllLessonsFragment target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_lesson_data = null;
    target.srl_all_lessons = null;
    target.rv_all_lessons = null;
    target.img_currency_ranking_sort = null;
    target.img_audio_video_sort = null;
    target.img_all_lessons_list_roof = null;

    // Removing the listeners drops their references to the fragment before the views are
    // forgotten.
    roofView.setOnClickListener(null);
    roofView = null;
    currencySortView.setOnClickListener(null);
    currencySortView = null;
    audioVideoSortView.setOnClickListener(null);
    audioVideoSortView = null;
  }
}
