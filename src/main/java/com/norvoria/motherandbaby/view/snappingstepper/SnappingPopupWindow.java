/*
 * Full-screen popup with a number field and a confirm button, which the stepper uses so the user
 * can type a quantity. The constructor sizes the window to the screen and then wires the views.
 * The owner seeds the field with setEditValue and shows the window with toggleAt. Confirming
 * closes the window and hands the parsed number to the OnInputListener.
 */
package com.norvoria.motherandbaby.view.snappingstepper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

public class SnappingPopupWindow extends PopupWindow {
    private int maxValue;
    private View contentView;
    private OnInputListener listener;
    private EditText inputEdit;

    public SnappingPopupWindow(Context context, int maxValue, OnInputListener listener) {
        this.listener = listener;
        this.maxValue = maxValue;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.item_snapping_pop, null);
        // The window matches the whole screen, so the outer layout covers everything around the
        // input box and catches taps there.
        int h = DisplayUtils.getScreenHeight(context);
        int w = DisplayUtils.getScreenWidth(context);
        this.setContentView(contentView);
        this.setWidth(w);
        this.setHeight(h);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.normalDialogAnim);
        initViews();
    }

    private void initViews() {
        RelativeLayout relativeLayout = (RelativeLayout) contentView.findViewById(R.id.rl_snapping_popup);
        Button sureButton = (Button) contentView.findViewById(R.id.btn_snapping_popupwindows);
        inputEdit = (EditText) contentView.findViewById(R.id.ed_snapping_popupwindows);
        inputEdit.setText(String.valueOf(1));
        inputEdit.setSelection(String.valueOf(1).length());//光标尾部
        //设置最大输入长度
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(maxValue).length())});
        // A tap on the outer layout only closes the window and reports nothing.
        relativeLayout.setOnClickListener(v -> onLayoutClick(v));
        sureButton.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onLayoutClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // The window closes before the listener runs, and it closes even when no listener is set.
        dismiss();
        if (listener != null) {
            // Empty text and a lone "0" both report 1; other text is parsed as an int, so "007"
            // reports 7.
            if (!TextUtils.isEmpty(inputEdit.getText().toString()) && !inputEdit.getText().toString().equals("0")) {
                listener.onInput(Integer.parseInt(inputEdit.getText().toString()));
            } else {
                listener.onInput(1);
            }
        }
    }

    public void setEditValue(int value) {
        if (inputEdit != null) {
            inputEdit.setText(String.valueOf(value));
            inputEdit.setSelection(String.valueOf(value).length());//光标尾部
        }
    }

    /**
     * Shows the window at the bottom centre of v's window, or closes it when it is already
     * showing.
     */
    public void toggleAt(View v) {
        if (!this.isShowing()) {
            this.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Receives the confirmed number unclamped; the receiver applies any bounds.
     */
    public interface OnInputListener {

        void onInput(int input);

    }
}
