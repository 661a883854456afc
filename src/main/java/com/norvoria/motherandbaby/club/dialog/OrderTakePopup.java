/*
 * Asks the user how to respond to an order through a full-width bottom dialog with two choices,
 * reported to an OnIndexChangeListener as 1 for the cancel option and 2 for the no-change option.
 * The class extends PopupWindow, but show and the overridden dismiss both act on an inner Dialog
 * that the constructor builds and sizes. Each choice notifies the listener first and then closes;
 * the close icon and the root layout only close.
 */
package com.norvoria.motherandbaby.club.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.util.OnIndexChangeListener;

/**
 * 订单底部弹窗
 */
public class OrderTakePopup extends PopupWindow {
    private Context context;

    /**
     * Shown and hidden by show and dismiss in place of the PopupWindow's own window.
     */
    private Dialog dialog;
    private View contentView;

    private RelativeLayout parentLayout;
    private ImageView closeButton;
    private TextView cancelButton;
    private TextView noChangeButton;

    private OnIndexChangeListener listener = null;

    public OrderTakePopup(Context context, OnIndexChangeListener listener) {
        this.context = context;
        this.listener = listener;
        this.dialog = new Dialog(context, R.style.bottomDialogStyle);
        this.contentView = View.inflate(context, R.layout.layout_bottom_order_take_pop, null);
        this.dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(context);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // A touch outside the dialog window cancels it, in addition to the close paths wired in
        // initViews.
        this.dialog.setCanceledOnTouchOutside(true);
        this.initViews();

    }

    private void initViews() {
        parentLayout = contentView.findViewById(R.id.parent);
        closeButton = contentView.findViewById(R.id.img_order_take_diss);
        cancelButton = contentView.findViewById(R.id.tv_refusal_cancel);
        noChangeButton = contentView.findViewById(R.id.tv_refusal_no_change);

        // dismiss inside these listeners resolves to this class's override, so it closes the inner
        // Dialog.
        this.closeButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                dismiss();
            }
        });

        this.parentLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                dismiss();
            }
        });

        this.cancelButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (listener != null) {
                    // Index 1 is reported for the cancel button, before the dialog closes.
                    listener.onIndexChanged(1);
                }
                dismiss();
            }
        });

        this.noChangeButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (listener != null) {
                    // Index 2 is reported for the no-change button, then the dialog closes.
                    listener.onIndexChanged(2);
                }
                dismiss();
            }
        });
    }

    /**
     * The isShowing check means repeated calls do not show the dialog twice.
     */
    public void show() {
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    /**
     * The override replaces PopupWindow.dismiss, so every close path reaches the inner Dialog, and
     * only while it is showing.
     */
    @Override
    public void dismiss() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
