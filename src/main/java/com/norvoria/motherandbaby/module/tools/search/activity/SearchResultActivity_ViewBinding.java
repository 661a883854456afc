/*
 * Connects SearchResultActivity's annotated view fields and its OnClick handler to the inflated
 * layout, and undoes that on unbind. The constructor looks up each view by id, throwing with the
 * quoted field description when one is missing or of the wrong type. Clicks on the two "more"
 * links and the cancel button are routed to target.OnClick through DebouncingOnClickListener. The
 * three clickable views are kept in fields so unbind can remove their listeners, and unbind may be
 * called only once.
 */
package com.norvoria.motherandbaby.module.tools.search.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.norvoria.motherandbaby.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View viewMoveKnowledge;

  private View viewCancel;

  private View viewMoveLecture;

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.sv_search_result = Utils.findRequiredViewAsType(source, R.id.sv_search_result, "field 'sv_search_result'", ScrollView.class);
    target.cet_search_content = Utils.findRequiredViewAsType(source, R.id.cet_search_content, "field 'cet_search_content'", ClearableEditText.class);
    target.ll_knowledge_layout = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_layout, "field 'll_knowledge_layout'", LinearLayout.class);
    // The "more" link is both a field and a click source, so it is found once as a plain View and
    // then cast into the field.
    view = Utils.findRequiredView(source, R.id.ll_move_knowledge, "field 'll_move_knowledge' and method 'OnClick'");
    target.ll_move_knowledge = Utils.castView(view, R.id.ll_move_knowledge, "field 'll_move_knowledge'", LinearLayout.class);
    viewMoveKnowledge = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.nolv_knowledge_data = Utils.findRequiredViewAsType(source, R.id.nolv_knowledge_data, "field 'nolv_knowledge_data'", NoScrollListview.class);
    target.ll_lecture_layout = Utils.findRequiredViewAsType(source, R.id.ll_lecture_layout, "field 'll_lecture_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_move_lecture, "field 'll_move_lecture' and method 'OnClick'");
    target.ll_move_lecture = Utils.castView(view, R.id.ll_move_lecture, "field 'll_move_lecture'", LinearLayout.class);
    viewMoveLecture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.nolv_lecture_data = Utils.findRequiredViewAsType(source, R.id.nolv_lecture_data, "field 'nolv_lecture_data'", NoScrollListview.class);
    // The cancel button has no field, only a click binding, so its view is kept just in
    // viewCancel.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnClick'");
    viewCancel = view;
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
    SearchResultActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_search_result = null;
    target.cet_search_content = null;
    target.ll_knowledge_layout = null;
    target.ll_move_knowledge = null;
    target.nolv_knowledge_data = null;
    target.ll_lecture_layout = null;
    target.ll_move_lecture = null;
    target.nolv_lecture_data = null;

    // Listeners are removed so the views no longer reach the activity through target.OnClick.
    viewMoveKnowledge.setOnClickListener(null);
    viewMoveKnowledge = null;
    viewMoveLecture.setOnClickListener(null);
    viewMoveLecture = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
