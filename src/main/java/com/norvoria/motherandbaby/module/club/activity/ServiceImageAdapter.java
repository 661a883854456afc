/*
 * Shows one comment's photo URLs, one grid cell each, loading each image with a placeholder. Each
 * cell gets a click listener that opens the pager at that cell's index. The adapter holds the
 * parent adapter and the comment so that the listener can reach the activity and the full image
 * list.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.content.Context;
import android.widget.ImageView;

import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.ServiceComment;

import java.util.List;

class ServiceImageAdapter extends LvCommonAdapter<String> {

    final CommentListAdapter commentAdapter;
    final ServiceComment comment;
    /**
     * Row position of the comment in the parent list, stored at construction.
     */
    final int position;

    ServiceImageAdapter(CommentListAdapter commentAdapter, Context context, List<String> data, int layoutId, ServiceComment comment, int position) {
        super(context, data, layoutId);
        this.commentAdapter = commentAdapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    protected void convert(LvViewHolder holder, String item, final int index) {
        ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.img_club_service_img_lv), item);
        // A new listener is set on each convert, replacing any listener left on a reused cell, so
        // the index always matches the shown image.
        holder.getConvertView().setOnClickListener(new ImagePreviewClickListener(this, index));
    }
}
