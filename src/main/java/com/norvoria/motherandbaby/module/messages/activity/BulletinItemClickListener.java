/*
 * Handles a tap on a bulletin row by opening MessagesDetailsActivity with a details type of 1 and
 * the bean's notice id, then marking an unread bean read locally and redrawing its row.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.os.Bundle;
import android.view.View;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.entity.messager.MessagerBean;

class BulletinItemClickListener extends SafeClickListener {
    final BulletinAdapter adapter;
    final MessagerBean bean;
    final int position;

    BulletinItemClickListener(BulletinAdapter adapter, MessagerBean bean, int position){
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    protected void onSafeClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("INP_DETAILS_TYPE", 1);
        bundle.putLong("INP_DETAILS_ID", bean.getNotice_id());
        adapter.activity.openActivity(MessagesDetailsActivity.class, bundle);
        // The flag changes in memory only, so the badge updates without a reload; position is the
        // index captured when the row was bound.
        if (bean.getRead_flag() == 0) {
            bean.setRead_flag(1);
            adapter.activity.adapter.notifyItemChanged(position);
        }
    }
}
