/*
 * Dialog callback for the delete confirmation. Confirming calls the fragment's deleteOrder with
 * the order and position stored in the DeleteActionListener that opened the dialog. Declining does
 * nothing.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.view.View;

import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;

class DeleteConfirmListener implements NormalDialogListener {
    final DeleteActionListener listener;

    DeleteConfirmListener(DeleteActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPositiveClick(View v) {
        listener.adapter.fragment.deleteOrder(listener.order, listener.position);
    }

    @Override
    public void onNegativeClick(View v) {
    }
}
