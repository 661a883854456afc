/*
 * Dialog callback for the cancel confirmation. Confirming passes the order and row position kept
 * by the OrderPrimaryActionListener that opened the dialog to the fragment's cancelOrder.
 * Declining does nothing.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.view.View;

import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;

class CancelConfirmListener implements NormalDialogListener {
    final OrderPrimaryActionListener listener;

    CancelConfirmListener(OrderPrimaryActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPositiveClick(View v) {
        listener.adapter.fragment.cancelOrder(listener.order, listener.position);
    }

    @Override
    public void onNegativeClick(View v) {
    }
}
