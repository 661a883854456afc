/*
 * Fills the picture grid inside one share row from that share's list of image URLs. Each cell gets
 * a click listener holding this adapter and the cell index, which MoodPicClickListener uses to
 * open the full-size viewer on the same list.
 */
package com.norvoria.motherandbaby.module.tools.punchcard.activity;

import android.content.Context;
import android.widget.ImageView;

import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardShareBean;

import java.util.List;

/**
 * 功能：图片列表
 */

class MoodPicAdapter extends LvCommonAdapter<String> {
    final MoodListAdapter moodListAdapter;
    final PunchCardShareBean bean;

    MoodPicAdapter(MoodListAdapter moodListAdapter, Context context, List<String> list, int layoutId, PunchCardShareBean bean) {
        super(context, list, layoutId);
        this.moodListAdapter = moodListAdapter;
        this.bean = bean;
    }

    @Override
    protected void convert(LvViewHolder holder, String url, int position) {
        ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.img_punch_card_mood_pic), url);
        // The listener goes on the whole cell view, so a tap anywhere in the cell opens the viewer
        // at this index.
        holder.getConvertView().setOnClickListener(new MoodPicClickListener(this, position));
    }
}
