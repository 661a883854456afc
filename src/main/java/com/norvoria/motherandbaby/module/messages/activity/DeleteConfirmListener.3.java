package com.norvoria.motherandbaby.module.messages.activity;

import android.view.View;

import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;

class DeleteConfirmListener implements NormalDialogListener {
    final BulletinItemLongClickListener longClickListener;

    DeleteConfirmListener(BulletinItemLongClickListener longClickListener) {this.longClickListener = longClickListener;}

    @Override
    public void onPositiveClick(View v) {
        // The id is sent as a single string in a batch delete. The position lets the result remove
        // just this row.
        longClickListener.adapter.activity.deleteNotices(String.valueOf(longClickListener.bean.getNotice_id()), longClickListener.position);
    }

    @Override
    public void onNegativeClick(View v) {
    }
}
