/*
 * Binds each punch-card message to one row of the list in PunchCardMsgActivity. Each row shows the
 * avatar, nickname, pregnancy label, formatted time and content. It also gets a tap listener that
 * opens the details screen and a long-press listener that offers deletion. The adapter keeps the
 * activity so that those listeners can open screens, show toasts and build dialogs through it.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.content.Context;
import android.widget.ImageView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.messager.PunchCardMsgBean;

import java.util.List;

class MsgAdapter extends RvCommonAdapter<PunchCardMsgBean> {

    /**
     * Read by OpenDetailsClick and DeleteLongClickListener through their adapter field.
     */
    final PunchCardMsgActivity activity;

    MsgAdapter(PunchCardMsgActivity activity, Context context, List data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(RvViewHolder rvViewHolder, PunchCardMsgBean messageBean, int position) {
        ImageView img_cus_pic = rvViewHolder.getView(R.id.img_cus_pic);

        ImageLoader.loadCircleImageWithSizes(img_cus_pic, messageBean.getAvatar_src(),
                R.drawable.touxiang, R.drawable.touxiang);

        rvViewHolder.setText(R.id.tv_cus_name, messageBean.getNickname());
        rvViewHolder.setText(R.id.tv_cus_state, messageBean.getPregnancy_name());
        // The timestamp is formatted with the shared MSG_TIME_PATTERN, so list times share that
        // one format.
        rvViewHolder.setText(R.id.tv_punch_card_msg_time, AppTimeInfo.formatByPattern(AppTimeInfo.MSG_TIME_PATTERN,
                messageBean.getCreated_datetime()));
        rvViewHolder.setText(R.id.tv_punch_card_msg_title, messageBean.getContent());
        // Both listeners are replaced on every bind because rows are recycled, and each row must
        // point at the message it currently shows.
        rvViewHolder.getConvertView().setOnClickListener(new OpenDetailsClick(this, messageBean));
        rvViewHolder.getConvertView().setOnLongClickListener(new DeleteLongClickListener(this, messageBean, position));
    }
}
