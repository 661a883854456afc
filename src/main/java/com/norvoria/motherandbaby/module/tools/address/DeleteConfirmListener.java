/*
 * Confirmation handler for the delete dialog. The positive button deletes the address and position
 * held by the long-click listener that built the dialog; the negative button does nothing.
 */
package com.norvoria.motherandbaby.module.tools.address;

import android.view.View;

import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;

/**
 * 描述:删除
 */
class DeleteConfirmListener implements NormalDialogListener {
    final DeleteLongClickListener longClickListener;

    DeleteConfirmListener(DeleteLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onPositiveClick(View v) {
        // Uses the values captured when the row was bound, not the row's current state.
        longClickListener.adapter.activity.deleteAddress(longClickListener.address.getAddress_id(), longClickListener.position);
    }

    @Override
    public void onNegativeClick(View v) {

    }
}
