/*
 * Binds each shared mood of the activity's share list to a row with avatar, nickname, status,
 * praise count and state, text, picture grid, time and a delete icon. The list it renders is the
 * activity's own shareList object, so the activity edits that list in place and then calls
 * notifyDataSetChanged. Each bind creates new listeners that capture the bean and its position and
 * send clicks back to the activity, which passes the request to its presenter.
 */
package com.norvoria.motherandbaby.module.tools.punchcard.activity;

import android.content.Context;
import android.widget.ImageView;

import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardShareBean;

import java.util.List;

/**
 * 功能：心路历程列表
 */

class MoodListAdapter extends LvCommonAdapter<PunchCardShareBean> {
    /**
     * Owning screen; the row listeners reach deleteShare and praiseMood through this field, and
     * the image viewer uses it as its Context.
     */
    final PunchCardDetailsActivity activity;

    MoodListAdapter(PunchCardDetailsActivity activity, Context context, List<PunchCardShareBean> list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(LvViewHolder holder, PunchCardShareBean punchCardShareBean, int position) {
        ImageLoader.loadCircleImageWithSizes((ImageView) holder.getView(R.id.img_member_pic),
                punchCardShareBean.getImage_src(), R.drawable.touxiang, R.drawable.touxiang);
        holder.setText(R.id.tv_member_name, punchCardShareBean.getNickname());
        holder.setText(R.id.tv_member_status, punchCardShareBean.getPregnancy_name());
        // A count of zero or less hides the number, so a share with no praises shows only the
        // icon.
        if (punchCardShareBean.getPraise_count() <= 0) {
            holder.setVisible(R.id.tv_praise_mood, false);
        } else {
            holder.setVisible(R.id.tv_praise_mood, true);
            holder.setText(R.id.tv_praise_mood, String.valueOf(punchCardShareBean.getPraise_count()));
        }

        // A praise_flag of 1 marks the current member's own praise and selects the icon; any other
        // value leaves it unselected.
        holder.setSelected(R.id.img_praise_mood, punchCardShareBean.getPraise_flag() == 1);
        holder.setText(R.id.tv_mood_title, punchCardShareBean.getContent());

        final NoScrollGridView nogv_mood_pic = (NoScrollGridView) holder.getView(R.id.nogv_mood_pic);
        // A new picture adapter is built on each bind because each share has its own image list
        // and recycled rows must not keep the previous entry's pictures.
        nogv_mood_pic.setAdapter(new MoodPicAdapter(MoodListAdapter.this, activity,
                punchCardShareBean.getImages_src(), R.layout.item_punch_card_mood_pic, punchCardShareBean));

        // The delete icon is visible only when the logged-in member's id equals the id of the
        // share's author.
        holder.setVisible(R.id.img_delete_mood, Dapplication.getPersonalInfo().getMember_id() == punchCardShareBean.getMember_id() ? true : false);
        holder.setText(R.id.tv_mood_time, AppTimeInfo.formatDateTime(punchCardShareBean.getShare_datetime()));

        holder.setOnClickListener(R.id.img_delete_mood, new DeleteClickListener(MoodListAdapter.this, punchCardShareBean, position));

        holder.setOnClickListener(R.id.ll_praise_mood, new PraiseClickListener(MoodListAdapter.this, punchCardShareBean, position));

        holder.setOnClickListener(R.id.img_member_pic, new AvatarClickListener(MoodListAdapter.this));
    }
}
