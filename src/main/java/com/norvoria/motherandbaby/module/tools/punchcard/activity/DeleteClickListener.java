/*
 * Handles a tap on a share row's delete icon by first showing a confirmation dialog, so nothing is
 * sent to the server on the tap itself. It captures the row's bean and list position when the row
 * is bound and passes itself to DeleteConfirmListener, which reads those fields back to call the
 * activity's deleteShare.
 */
package com.norvoria.motherandbaby.module.tools.punchcard.activity;

import android.view.View;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardShareBean;

/**
 * 功能：删除心路历程
 */

class DeleteClickListener extends SafeClickListener {
    final MoodListAdapter moodListAdapter;
    final PunchCardShareBean bean;
    /**
     * Index into the activity's shareList at the time the row was bound; it is passed unchanged to
     * deleteShare.
     */
    final int position;

    DeleteClickListener(MoodListAdapter moodListAdapter, PunchCardShareBean bean, int position) {
        this.moodListAdapter = moodListAdapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    protected void onSafeClick(View v) {
        new NormalDialog.NormalDialogBuilder(moodListAdapter.activity)
                .setButtonTextSize(14)
                .setShowTitle(false)
                .setTitleSize(16)
                .setContent("是否删除该条分享？")
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                .setListener(new DeleteConfirmListener(this))
                .build().show();
    }
}
