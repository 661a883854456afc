/*
 * Binds CustomExpectantActivity's four view fields by id and sends clicks on the delete text to
 * the activity's OnClick method through a DebouncingOnClickListener. The delete view is also kept
 * in its own field so unbind can remove its click listener as well as nulling the bound fields.
 * unbind throws if it is called a second time.
 */
package com.norvoria.motherandbaby.module.tools.expectant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class CustomExpectantActivity_ViewBinding implements Unbinder {
  private CustomExpectantActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View viewArticleDelete;

  @UiThread
  public CustomExpectantActivity_ViewBinding(final CustomExpectantActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_custom_expectant = Utils.findRequiredViewAsType(source, R.id.ntb_custom_expectant, "field 'ntb_custom_expectant'", NormalTitleBar.class);
    target.ed_article_name = Utils.findRequiredViewAsType(source, R.id.ed_article_name, "field 'ed_article_name'", ClearableEditText.class);
    target.ed_article_num = Utils.findRequiredViewAsType(source, R.id.ed_article_num, "field 'ed_article_num'", ClearableEditText.class);
    // Fetched as a plain View first, because the same view gets the click listener below as well
    // as the cast assignment to the field.
    view = Utils.findRequiredView(source, R.id.tv_article_delete, "field 'tv_article_delete' and method 'OnClick'");
    target.tv_article_delete = Utils.castView(view, R.id.tv_article_delete, "field 'tv_article_delete'", TextView.class);
    viewArticleDelete = view;
    // The listener calls the activity's OnClick with the clicked view, where the view id chooses
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomExpectantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_custom_expectant = null;
    target.ed_article_name = null;
    target.ed_article_num = null;
    target.tv_article_delete = null;

    // Removing the listener releases the anonymous class that still points at the activity.
    viewArticleDelete.setOnClickListener(null);
    viewArticleDelete = null;
  }
}
