/*
 * Handles a long press on a bulletin row by showing a dialog with no title that asks whether to
 * delete the bulletin, with a DeleteConfirmListener built from this listener.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.view.View;

import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.messager.MessagerBean;

class BulletinItemLongClickListener implements View.OnLongClickListener {
    /**
     * The adapter, bean and row index are fixed when the row is bound and stay package-visible for
     * code that holds this listener.
     */
    final BulletinAdapter adapter;
    final MessagerBean bean;
    final int position;

    BulletinItemLongClickListener(BulletinAdapter adapter, MessagerBean bean, int position){
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        new NormalDialog.NormalDialogBuilder(adapter.activity)
                .setButtonTextSize(14)
                .setShowTitle(false)
                .setTitleSize(16)
                .setContent("是否删除该公告？")
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                .setListener(new DeleteConfirmListener(this))
                .build().show();
        // Returning true consumes the long press, so lifting the finger does not also run the
        // row's click listener.
        return true;
    }
}
