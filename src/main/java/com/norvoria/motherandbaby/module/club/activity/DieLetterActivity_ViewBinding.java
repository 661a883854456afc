/*
 * Connects DieLetterActivity's annotated fields to their layout views by id and routes clicks on
 * the emoji, add and send views to onClickView. unbind later clears those fields and detaches the
 * three click listeners.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class DieLetterActivity_ViewBinding implements Unbinder {
  /**
   * The target and the three clickable views are kept so that unbind can null the fields and
   * remove the listeners.
   */
  private DieLetterActivity target;

  private View imgSendEmojiView;

  private View imgSendPiclocaView;

  private View tvSendLetterView;

  @UiThread
  public DieLetterActivity_ViewBinding(final DieLetterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the field in its message, if the id is missing from the
    // layout or the view has another type.
    target.ntb_die_letter = Utils.findRequiredViewAsType(source, R.id.ntb_die_letter, "field 'ntb_die_letter'", NormalTitleBar.class);
    target.srl_die_letter = Utils.findRequiredViewAsType(source, R.id.srl_die_letter, "field 'srl_die_letter'", RefreshLayout.class);
    target.rv_die_letter = Utils.findRequiredViewAsType(source, R.id.rv_die_letter, "field 'rv_die_letter'", RecyclerView.class);
    target.ll_input_comment_view = Utils.findRequiredViewAsType(source, R.id.ll_input_comment_view, "field 'll_input_comment_view'", LinearLayout.class);
    target.input_comment_container = Utils.findRequiredViewAsType(source, R.id.input_comment_container, "field 'input_comment_container'", RelativeLayout.class);
    target.ed_send_context_letter = Utils.findRequiredViewAsType(source, R.id.ed_send_context_letter, "field 'ed_send_context_letter'", EditText.class);
    target.face_ll = Utils.findRequiredViewAsType(source, R.id.face_ll, "field 'face_ll'", LinearLayout.class);
    target.picloca_rl = Utils.findRequiredViewAsType(source, R.id.picloca_rl, "field 'picloca_rl'", RelativeLayout.class);
    // The emoji view is looked up first and then cast, because the same view is also kept for
    // clearing its listener later.
    view = Utils.findRequiredView(source, R.id.img_send_emoji, "field 'img_send_emoji' and method 'onClickView'");
    target.img_send_emoji = Utils.castView(view, R.id.img_send_emoji, "field 'img_send_emoji'", ImageView.class);
    imgSendEmojiView = view;
    // A debouncing listener drops rapid repeat clicks before forwarding to onClickView, which
    // applies its own fast-click check only for send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_send_picloca, "field 'img_send_picloca' and method 'onClickView'");
    target.img_send_picloca = Utils.castView(view, R.id.img_send_picloca, "field 'img_send_picloca'", ImageView.class);
    imgSendPiclocaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_letter, "field 'tv_send_letter' and method 'onClickView'");
    target.tv_send_letter = Utils.castView(view, R.id.tv_send_letter, "field 'tv_send_letter'", TextView.class);
    tvSendLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DieLetterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_die_letter = null;
    target.srl_die_letter = null;
    target.rv_die_letter = null;
    target.ll_input_comment_view = null;
    target.input_comment_container = null;
    target.ed_send_context_letter = null;
    target.face_ll = null;
    target.picloca_rl = null;
    target.img_send_emoji = null;
    target.img_send_picloca = null;
    target.tv_send_letter = null;

    // Removing the listeners means the views no longer hold the closures that reference the
    // activity.
    imgSendEmojiView.setOnClickListener(null);
    imgSendEmojiView = null;
    imgSendPiclocaView.setOnClickListener(null);
    imgSendPiclocaView = null;
    tvSendLetterView.setOnClickListener(null);
    tvSendLetterView = null;
  }
}
