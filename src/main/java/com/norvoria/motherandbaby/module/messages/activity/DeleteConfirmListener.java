/*
 * Confirms a delete from a long-pressed row and passes it to the owning activity. Each constructor
 * stores its one listener and sets the other two to null. onPositiveClick checks them in a fixed
 * order: the message listener first, then the bulletin listener, then the notice listener as the
 * fallback. Each branch reads adapter.activity, bean and position from the stored listener. The
 * negative button does nothing.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.view.View;

import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;

class DeleteConfirmListener implements NormalDialogListener {
    final ItemLongClickListener longClickListener;

    DeleteConfirmListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        this.msgLongClickListener = null;
        this.bulletinLongClickListener = null;
    }

    final DeleteLongClickListener msgLongClickListener;

    DeleteConfirmListener(DeleteLongClickListener longClickListener) {
        this.msgLongClickListener = longClickListener;
        this.longClickListener = null;
        this.bulletinLongClickListener = null;
    }

    final BulletinItemLongClickListener bulletinLongClickListener;

    DeleteConfirmListener(BulletinItemLongClickListener longClickListener) {this.bulletinLongClickListener = longClickListener; this.longClickListener = null; this.msgLongClickListener = null;}

    @Override
    public void onPositiveClick(View v) {
        if (msgLongClickListener != null) {
            msgLongClickListener.adapter.activity.deleteMessage(msgLongClickListener.bean.getMessage_id(), msgLongClickListener.position);
        } else if (bulletinLongClickListener != null) {
            bulletinLongClickListener.adapter.activity.deleteNotices(String.valueOf(bulletinLongClickListener.bean.getNotice_id()), bulletinLongClickListener.position);
        } else {
            // This is the path for the ItemLongClickListener constructor. The notice's message id
            // is turned into text and passed to deleteNotices, which sends it as a batch delete of
            // that single id.
            longClickListener.adapter.activity.deleteNotices(String.valueOf(longClickListener.bean.getMessage_id()), longClickListener.position);
        }
    }

    @Override
    public void onNegativeClick(View v) {

    }
}
