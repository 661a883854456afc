/*
 * Binds each MessagerBean bulletin to a list row. It shows the formatted creation time, the title,
 * and a read or unread badge chosen from the read flag. It then attaches click and long-click
 * listeners that carry the bean and its row index back to the owning SystemBulletinActivity.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.content.Context;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.messager.MessagerBean;

import java.util.List;

class BulletinAdapter extends RvCommonAdapter<MessagerBean> {
    /**
     * The owning screen; the listeners reach its navigation, its adapter and its delete calls
     * through this field.
     */
    final SystemBulletinActivity activity;

    BulletinAdapter(SystemBulletinActivity activity, Context context, List< MessagerBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(RvViewHolder viewHolder, MessagerBean module, int i) {
        viewHolder.setText(R.id.tv_bulletin_time, AppTimeInfo.formatTime(AppTimeInfo.TIME_FORMAT, module.getCreated_datetime()));
        viewHolder.setText(R.id.tv_bulletin_title, module.getTitle());
        // Only a flag of exactly 1 counts as read; 0 or any other value gets the unread label and
        // background.
        if (module.getRead_flag() == 1) {
            viewHolder.setText(R.id.tv_bulletin_state, "已读");
            viewHolder.setBackgroundRes(R.id.tv_bulletin_state, R.drawable.shap_msg_already_state);
        } else {
            viewHolder.setText(R.id.tv_bulletin_state, "未读");
            viewHolder.setBackgroundRes(R.id.tv_bulletin_state, R.drawable.shap_msg_unread_state);
        }

        viewHolder.getConvertView().setOnClickListener(new BulletinItemClickListener(this, module, i));

        viewHolder.getConvertView().setOnLongClickListener(new BulletinItemLongClickListener(this, module, i));
    }
}
