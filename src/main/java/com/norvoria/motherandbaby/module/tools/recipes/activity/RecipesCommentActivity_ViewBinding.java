/*
 * Binds the views of the recipe comment screen onto the matching fields of a
 * RecipesCommentActivity, and sends taps on seven of those views to its single OnClick method. The
 * constructor must run once, after the layout has been inflated into source. It fills the target's
 * fields and attaches the listeners. Later, unbind clears those fields and detaches every listener
 * it set, and a second unbind call throws.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class RecipesCommentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private RecipesCommentActivity target;

  /**
   * Each of these view fields is kept only so that unbind can remove the click listener set on it.
   */
  private View viewImgWonderfulMemberPic;

  private View viewTvWonderfulMemberName;

  private View viewTvMoveComment;

  private View viewTvCommentReply;

  private View viewImgDeleteComment;

  private View viewLlRecipesCommentFabulous;

  private View viewTvRecipesComment;

  @UiThread
  public RecipesCommentActivity_ViewBinding(final RecipesCommentActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the id is missing from source
    // or the view is not the expected type.
    target.ntb_recipes_comment = Utils.findRequiredViewAsType(source, R.id.ntb_recipes_comment, "field 'ntb_recipes_comment'", NormalTitleBar.class);
    target.srl_recipes_comment = Utils.findRequiredViewAsType(source, R.id.srl_recipes_comment, "field 'srl_recipes_comment'", SmartRefreshLayout.class);
    target.nolv_all_comment_list = Utils.findRequiredViewAsType(source, R.id.nolv_all_comment_list, "field 'nolv_all_comment_list'", NoScrollListview.class);
    // Clickable views are looked up once and then used twice: the same view is cast into the
    // target field and also gets a listener. The description names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.img_wonderful_member_pic, "field 'img_wonderful_member_pic' and method 'OnClick'");
    target.img_wonderful_member_pic = Utils.castView(view, R.id.img_wonderful_member_pic, "field 'img_wonderful_member_pic'", ImageView.class);
    viewImgWonderfulMemberPic = view;
    // The debouncing listener ignores taps that arrive before it re-enables after a click. All
    // listeners forward to target.OnClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_publication_time = Utils.findRequiredViewAsType(source, R.id.tv_publication_time, "field 'tv_publication_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wonderful_member_name, "field 'tv_wonderful_member_name' and method 'OnClick'");
    target.tv_wonderful_member_name = Utils.castView(view, R.id.tv_wonderful_member_name, "field 'tv_wonderful_member_name'", TextView.class);
    viewTvWonderfulMemberName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_wonderful_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_wonderful_comment_content, "field 'tv_wonderful_comment_content'", TextView.class);
    target.nolv_recipes_replies_list = Utils.findRequiredViewAsType(source, R.id.nolv_recipes_replies_list, "field 'nolv_recipes_replies_list'", NoScrollListview.class);
    view = Utils.findRequiredView(source, R.id.tv_move_comment, "field 'tv_move_comment' and method 'OnClick'");
    target.tv_move_comment = Utils.castView(view, R.id.tv_move_comment, "field 'tv_move_comment'", TextView.class);
    viewTvMoveComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.img_recipes_comment_fabulous = Utils.findRequiredViewAsType(source, R.id.img_recipes_comment_fabulous, "field 'img_recipes_comment_fabulous'", ImageView.class);
    target.tv_recipes_comment_fabulous = Utils.findRequiredViewAsType(source, R.id.tv_recipes_comment_fabulous, "field 'tv_recipes_comment_fabulous'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete_comment, "field 'img_delete_comment' and method 'OnClick'");
    target.img_delete_comment = Utils.castView(view, R.id.img_delete_comment, "field 'img_delete_comment'", ImageView.class);
    viewImgDeleteComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ll_recipes_comment = Utils.findRequiredViewAsType(source, R.id.ll_recipes_comment, "field 'll_recipes_comment'", LinearLayout.class);
    // tv_comment_reply has no field on the activity, so only the listener is bound. The view
    // reference is kept here for unbind alone.
    view = Utils.findRequiredView(source, R.id.tv_comment_reply, "method 'OnClick'");
    viewTvCommentReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Like the reply view, the praise row and the comment entry view are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.ll_recipes_comment_fabulous, "method 'OnClick'");
    viewLlRecipesCommentFabulous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recipes_comment, "method 'OnClick'");
    viewTvRecipesComment = view;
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
    // Reads target into a local before clearing the field, so the code below can still null out
    // the activity's view fields.
    RecipesCommentActivity target = this.target;
    // Guards against a second unbind. After the first call target is null, so a repeat fails here
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_recipes_comment = null;
    target.srl_recipes_comment = null;
    target.nolv_all_comment_list = null;
    target.img_wonderful_member_pic = null;
    target.tv_publication_time = null;
    target.tv_wonderful_member_name = null;
    target.tv_wonderful_comment_content = null;
    target.nolv_recipes_replies_list = null;
    target.tv_move_comment = null;
    target.img_recipes_comment_fabulous = null;
    target.tv_recipes_comment_fabulous = null;
    target.img_delete_comment = null;
    target.ll_recipes_comment = null;

    // The anonymous listeners capture the final target parameter. Removing them stops the views
    // from keeping the activity reachable after unbind.
    viewImgWonderfulMemberPic.setOnClickListener(null);
    viewImgWonderfulMemberPic = null;
    viewTvWonderfulMemberName.setOnClickListener(null);
    viewTvWonderfulMemberName = null;
    viewTvMoveComment.setOnClickListener(null);
    viewTvMoveComment = null;
    viewImgDeleteComment.setOnClickListener(null);
    viewImgDeleteComment = null;
    viewTvCommentReply.setOnClickListener(null);
    viewTvCommentReply = null;
    viewLlRecipesCommentFabulous.setOnClickListener(null);
    viewLlRecipesCommentFabulous = null;
    viewTvRecipesComment.setOnClickListener(null);
    viewTvRecipesComment = null;
  }
}
