/*
 * Handles a tap on a message row. If the message's deleted flag is not 1, it opens
 * PunchCardMsgDetailsActivity with the share id and message id under the keys that activity reads.
 * Otherwise it only shows a toast.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.os.Bundle;
import android.view.View;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.entity.messager.PunchCardMsgBean;

class OpenDetailsClick extends SafeClickListener {

    final MsgAdapter adapter;
    final PunchCardMsgBean bean;

    OpenDetailsClick(MsgAdapter adapter, PunchCardMsgBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    protected void onSafeClick(View v) {
        // Only the value 1 counts as deleted; any other flag opens the details.
        if (bean.getDeleted_flag() != 1) {
            Bundle bundle_msg = new Bundle();
            bundle_msg.putLong("punch_card_share_id", bean.getShare_id());
            bundle_msg.putLong("punch_card_message_id", bean.getMessage_id());
            adapter.activity.openActivity(PunchCardMsgDetailsActivity.class, bundle_msg);
        } else {
            adapter.activity.showToast("当前内容已删除");
        }
    }
}
