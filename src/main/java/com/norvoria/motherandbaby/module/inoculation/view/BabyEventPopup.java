/*
 * Full-width bottom popup that hosts a baby-event picker. The constructor sets touch behaviour,
 * animation and size, inflates the layout, and passes the inflated view, the listener and the
 * event to a BabyEventPicker, which drives the content. setIndex and release forward to that
 * picker. toggle shows or hides the popup.
 */
package com.norvoria.motherandbaby.module.inoculation.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.inoculation.picker.BabyEventPicker;
import com.norvoria.motherandbaby.entity.inoculation.BabyEvent;

public class BabyEventPopup extends PopupWindow {

	private Context context;
	private BabyEventPicker presenter;

	private View contentView;
	
	public BabyEventPopup(Context ctx, BabyEventPicker.EventSelectListener listener, BabyEvent event) {
		context = ctx;
		setFocusable(false);
		// 设置弹窗内可点击
		setTouchable(true);
		// 设置弹窗外不可点击
		setOutsideTouchable(false);
		// 过度效果
		this.setAnimationStyle(R.style.normalDialogAnim);
		setBackgroundDrawable(new BitmapDrawable());
		// 设置弹窗大小
		setWidth(DisplayUtils.getScreenWidth(ctx));
		// The height comes from the x550 dimension resource, while the width is the full screen
		// width.
		setHeight((int) ctx.getResources().getDimension(R.dimen.x550));
		contentView = LayoutInflater.from(context).inflate(R.layout.item_popupwindows_babyevent, null);
        setContentView(contentView);
		initPresenter(listener, event);
	}

	
	

	/**
	 * 初始化自定义构建器
	 */
	private void initPresenter(BabyEventPicker.EventSelectListener listener, BabyEvent event) {
		presenter = new BabyEventPicker(context, contentView, listener, event);
	}
	
	/**
	 * Clears the picker's selection, checking the picker for null first.
	 */
	public void release() {
		if(presenter != null) {
			presenter.clearSelection();
		}
	}


	/**
	 * The picker is created in the constructor, so it is set before this is called.
	 */
	public void setIndex(int index) {
		presenter.toggleSelection(index);
	}
	

	public void toggle(View dropDown) {
		if (!isShowing()) {
			// Shown in the window of the given view, at the bottom and centred, with no offset.
			showAtLocation(dropDown, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else {
			dismiss();
		}
	}

	
}
