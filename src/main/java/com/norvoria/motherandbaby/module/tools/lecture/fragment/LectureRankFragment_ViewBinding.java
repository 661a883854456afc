/*
 * Connects LectureRankFragment to its inflated layout. Each annotated field gets its view by id,
 * with a descriptive error if an id is missing or of the wrong type. The avatar and nickname views
 * also get debouncing click listeners that call the fragment's onClick. unbind reverses this by
 * nulling every field and detaching both listeners; it works once, and a second call throws.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class LectureRankFragment_ViewBinding implements Unbinder {
  private LectureRankFragment target;

  /**
   * Kept so unbind can remove the avatar's click listener after the fragment's fields are cleared.
   */
  private View viewImgMyAvatar;

  private View viewTvMyNickname;

  @UiThread
  public LectureRankFragment_ViewBinding(final LectureRankFragment target, View source) {
    this.target = target;

    target.rfl_ranking = Utils.findRequiredViewAsType(source, R.id.rfl_ranking, "field 'rfl_ranking'", SmartRefreshLayout.class);
    target.rv_lecture_rank = Utils.findRequiredViewAsType(source, R.id.rv_lecture_rank, "field 'rv_lecture_rank'", ListView.class);
    target.ll_my_order = Utils.findRequiredViewAsType(source, R.id.ll_my_order, "field 'll_my_order'", LinearLayout.class);
    target.tv_my_order = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tv_my_order'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding: findRequiredView finds the view,
    // then castView checks its type.
    view = Utils.findRequiredView(source, R.id.img_my_avatar, "field 'img_my_avatar' and method 'onClick'");
    target.img_my_avatar = Utils.castView(view, R.id.img_my_avatar, "field 'img_my_avatar'", ImageView.class);
    viewImgMyAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_nickname, "field 'tv_my_nickname' and method 'onClick'");
    target.tv_my_nickname = Utils.castView(view, R.id.tv_my_nickname, "field 'tv_my_nickname'", TextView.class);
    viewTvMyNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_my_course_count = Utils.findRequiredViewAsType(source, R.id.tv_my_course_count, "field 'tv_my_course_count'", TextView.class);
    target.ll_lecture_rank_data = Utils.findRequiredViewAsType(source, R.id.ll_lecture_rank_data, "field 'll_lecture_rank_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rfl_ranking = null;
    target.rv_lecture_rank = null;
    target.ll_my_order = null;
    target.tv_my_order = null;
    target.img_my_avatar = null;
    target.tv_my_nickname = null;
    target.tv_my_course_count = null;
    target.ll_lecture_rank_data = null;

    // Listeners are detached through the stored views, since the fragment's own fields were nulled
    // just above.
    viewImgMyAvatar.setOnClickListener(null);
    viewImgMyAvatar = null;
    viewTvMyNickname.setOnClickListener(null);
    viewTvMyNickname = null;
  }
}
