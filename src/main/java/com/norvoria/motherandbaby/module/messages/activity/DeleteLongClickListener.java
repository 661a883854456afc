/*
 * Long-pressing a message row opens a confirmation dialog asking whether to delete that message.
 * The listener keeps the adapter, the bound message and the row position, and passes itself to
 * DeleteConfirmListener, which becomes the dialog's button listener. All three fields are visible
 * within the package.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.view.View;

import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.messager.PunchCardMsgBean;

class DeleteLongClickListener implements View.OnLongClickListener {

    /**
     * Supplies the hosting activity, which serves as the dialog's context.
     */
    final MsgAdapter adapter;
    final PunchCardMsgBean bean;
    final int position;

    DeleteLongClickListener(MsgAdapter adapter, PunchCardMsgBean bean, int position) {

        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // Button and content sizes and the colour match the clear-all dialog in
        // PunchCardMsgActivity.
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(adapter.activity)
                .setButtonTextSize(14)
                .setShowTitle(false)
                .setTitleSize(16)
                .setContent("是否删除该消息？")
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                .setListener(new DeleteConfirmListener(this))
                .build();
        dialog.show();
        // consume the long press so the item's click (open details) does not fire as well
        return true;
    }
}
