/*
 * Handles a long press on a notice row by asking for confirmation in a dialog without a title.
 * Confirming goes through DeleteConfirmListener, which calls deleteNotices on the activity with
 * this row's message id and bound position.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.view.View;

import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.messager.NoticeBean;

// 长按

class ItemLongClickListener implements View.OnLongClickListener {
    final NoticeAdapter adapter;
    final NoticeBean bean;
    final int position;

    ItemLongClickListener(NoticeAdapter adapter, NoticeBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // Nothing is deleted here. The delete request is sent only from the dialog's positive
        // button, and the negative button leaves the list unchanged.
        new NormalDialog.NormalDialogBuilder(adapter.activity)
                .setButtonTextSize(14)
                .setShowTitle(false)
                .setTitleSize(16)
                .setContent("是否删除该通知？")
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                .setListener(new DeleteConfirmListener(this))
                .build()
                .show();
        // Returning true consumes the long press, so the row's click handler does not run
        // when the finger lifts.
        return true;
    }
}
