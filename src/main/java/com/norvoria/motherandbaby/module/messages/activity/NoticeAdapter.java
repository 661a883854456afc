/*
 * Fills each notice row with its formatted time, title, content and read label. Each bind also
 * attaches new click and long-click listeners that carry the row's bean and position back to the
 * activity through the activity field.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.content.Context;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.messager.NoticeBean;

import java.util.List;

class NoticeAdapter extends RvCommonAdapter<NoticeBean> {
    final MessagesNoticeActivity activity;

    NoticeAdapter(MessagesNoticeActivity activity, Context mContext, List<NoticeBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.activity = activity;
    }

    /**
     * Listeners are replaced on every bind, so after notifyDataSetChanged each row's captured
     * position matches its current index in the list.
     */
    @Override
    protected void convert(RvViewHolder holder, NoticeBean bean, int pos) {
        // 时间
        holder.setText(R.id.tv_notice_time, AppTimeInfo.formatTime(AppTimeInfo.DATE_TIME_FORMAT, bean.getCreated_datetime()));
        // 标题
        holder.setText(R.id.tv_notice_title, bean.getTitle());
        // 内容
        holder.setText(R.id.tv_notice_content, bean.getContent());
        // 状态
        if (bean.getRead_flag() == 1) {
            // read_flag 1 is the only value shown as read. A flag of 0, or any other value, falls
            // to the unread label below.
            holder.setText(R.id.tv_notice_state, "已读");
            holder.setBackgroundRes(R.id.tv_notice_state, R.drawable.shap_msg_already_state);
        } else {
            holder.setText(R.id.tv_notice_state, "未读");
            holder.setBackgroundRes(R.id.tv_notice_state, R.drawable.shap_msg_unread_state);
        }
        // 点击
        holder.getConvertView().setOnClickListener(new ItemClickListener(this, bean, pos));
        // 长按
        holder.getConvertView().setOnLongClickListener(new ItemLongClickListener(this, bean, pos));
    }

}
