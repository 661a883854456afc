package com.norvoria.motherandbaby.module.messages.activity;

import android.view.View;

import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;

/**
 * The positive button deletes the pressed notice by its id and bind-time position. The negative
 * button does nothing.
 */
class DeleteConfirmListener implements NormalDialogListener {
    final ItemLongClickListener longClickListener;

    DeleteConfirmListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onPositiveClick(View v) {
        longClickListener.adapter.activity.deleteNotices(String.valueOf(longClickListener.bean.getMessage_id()), longClickListener.position);
    }

    @Override
    public void onNegativeClick(View v) {

    }
}
