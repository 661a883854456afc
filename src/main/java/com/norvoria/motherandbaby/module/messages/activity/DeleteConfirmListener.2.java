package com.norvoria.motherandbaby.module.messages.activity;

import android.view.View;

import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;

/**
 * Confirm handler for the row delete dialog. Only the positive button acts, sending the message id
 * and row position to the activity.
 */
class DeleteConfirmListener implements NormalDialogListener {

    final DeleteLongClickListener longClickListener;

    DeleteConfirmListener(DeleteLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onPositiveClick(View v) {
        longClickListener.adapter.activity.deleteMessage(longClickListener.bean.getMessage_id(), longClickListener.position);
    }

    @Override
    public void onNegativeClick(View v) {
    }
}
