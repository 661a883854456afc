/*
 * Inflates a layout into a focusable popup window and lets subclasses find views, add listeners
 * and adjust the window through hooks that the constructor runs.
 */
package com.calvatra.framlib.commonwidget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 以布局建弹窗: 子类在initView里找控件, 在initEvent里设监听, 可在initWindow里调整弹窗
 */
public abstract class CommonPopupWindow {

    protected Context context;
    private final View contentView;
    private final PopupWindow popupWindow;

    public CommonPopupWindow(Context context, int layoutRes, int width, int height) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        // initView and initEvent run before the PopupWindow exists, so getPopupWindow returns null
        // inside them; subclass field initializers have not run yet either.
        initView();
        initEvent();
        // The last argument makes the window focusable.
        popupWindow = new PopupWindow(contentView, width, height, true);
        initWindow();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    protected void initWindow() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }
}
