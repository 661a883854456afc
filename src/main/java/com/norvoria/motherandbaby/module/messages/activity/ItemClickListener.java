/*
 * Opens the screen for a tapped notice row and updates its read state. The matrix template id
 * picks the screen. Template 9 with data opens the expert page, and template 8 opens the coupon
 * list. Every other case opens the message detail screen, including a null matrix and template 9
 * without data. The expert and coupon paths ask the server to mark the notice read through
 * markRead, while the detail path only flips the flag locally.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.os.Bundle;
import android.view.View;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.entity.bean.push.MatrixBean;
import com.norvoria.motherandbaby.entity.bean.push.MatrixDataBean;
import com.norvoria.motherandbaby.entity.messager.NoticeBean;
import com.norvoria.motherandbaby.module.consulta.activity.ExpertDetailsActivity;
import com.norvoria.motherandbaby.module.consulta.activity.MyCouponActivity;

/**
 * 点击
 */
class ItemClickListener extends SafeClickListener {
    final NoticeAdapter adapter;
    final NoticeBean bean;
    /**
     * This is the row index captured when the row was bound. The activity uses it as an index into
     * its notices list, so it is only correct until the list shifts.
     */
    final int position;

    ItemClickListener(NoticeAdapter adapter, NoticeBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    protected void onSafeClick(View v) {
        Bundle extras = new Bundle();
        MatrixBean matrix = bean.getMatrix();
        if (matrix != null) {
            MatrixDataBean dataBean = matrix.getData();
            // For example, template 9 with data for expert 42 puts EXPERT_ID 42 in the extras. The
            // read state then goes to the server through markRead instead of being set on the
            // bean.
            if (matrix.getTemplate_id() == 9) {
                if (dataBean != null) {
                    extras.putLong("EXPERT_ID", dataBean.getExpert_id());
                    adapter.activity.openActivity(ExpertDetailsActivity.class, extras);
                    adapter.activity.markRead(bean.getMessage_id(), position);
                } else {
                    extras.putInt("INP_DETAILS_TYPE", 2);
                    extras.putLong("INP_DETAILS_ID", bean.getMessage_id());
                    adapter.activity.openActivity(MessagesDetailsActivity.class, extras);
                    // The detail path sets the flag only on the local bean and redraws just this
                    // row. It redraws through the activity's adapter, which is the NoticeAdapter
                    // that created this listener. No read request is sent from here.
                    if (bean.getRead_flag() == 0) {
                        bean.setRead_flag(1);
                        adapter.activity.adapter.notifyItemChanged(position);
                    }
                }
            } else if (matrix.getTemplate_id() == 8) {
                adapter.activity.openActivity(MyCouponActivity.class);
                adapter.activity.markRead(bean.getMessage_id(), position);
            } else {
                extras.putInt("INP_DETAILS_TYPE", 2);
                extras.putLong("INP_DETAILS_ID", bean.getMessage_id());
                adapter.activity.openActivity(MessagesDetailsActivity.class, extras);
                if (bean.getRead_flag() == 0) {
                    bean.setRead_flag(1);
                    adapter.activity.adapter.notifyItemChanged(position);
                }
            }
        } else {
            extras.putInt("INP_DETAILS_TYPE", 2);
            extras.putLong("INP_DETAILS_ID", bean.getMessage_id());
            adapter.activity.openActivity(MessagesDetailsActivity.class, extras);
            if (bean.getRead_flag() == 0) {
                bean.setRead_flag(1);
                adapter.activity.adapter.notifyItemChanged(position);
            }
        }
    }
}
