/*
 * Receives the answer from the delete confirmation dialog. On the positive button it reads the
 * share id and row position kept by the DeleteClickListener and asks the activity to delete that
 * share; cancelling sends nothing.
 */
package com.norvoria.motherandbaby.module.tools.punchcard.activity;

import android.view.View;

import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;

/**
 * 功能：删除心路历程
 */

class DeleteConfirmListener implements NormalDialogListener {
    final DeleteClickListener deleteClickListener;

    DeleteConfirmListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onPositiveClick(View v) {
        deleteClickListener.moodListAdapter.activity.deleteShare(deleteClickListener.bean.getShare_id(), deleteClickListener.position);
    }

    @Override
    public void onNegativeClick(View v) {

    }
}
