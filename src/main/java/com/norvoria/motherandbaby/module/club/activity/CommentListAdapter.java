/*
 * Fills one row per comment in the list it is given. Each row shows the avatar, time, name, a
 * non-clickable rating, the text, a photo grid and a "商家回应:" reply line. The grid is hidden when
 * there are no photos and the reply line when there is no reply. The grid gets a new
 * ServiceImageAdapter that carries this adapter and the comment, so a photo tap can reach the
 * activity and the comment's image list.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.ServiceComment;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

import java.util.List;

class CommentListAdapter extends RvCommonAdapter<ServiceComment> {

    /**
     * Used as the context of the photo grid and as the starting point for the image pager.
     */
    final ClubCommentListActivity activity;

    CommentListAdapter(ClubCommentListActivity activity, Context context, List<ServiceComment> data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(RvViewHolder holder, final ServiceComment item, int position) {
        ImageLoader.loadCircleImage((ImageView) holder.getView(R.id.img_service_comment_pic), item.getAvatar_src());
        holder.setText(R.id.tv_service_comment_time, AppTimeInfo.formatTime(AppTimeInfo.DATE_TIME_FORMAT, item.getCreated_datetime()));
        holder.setText(R.id.tv_service_comment_name, item.getNickname());
        RatingBarView rb = (RatingBarView) holder.getView(R.id.rb_service_comment_level);
        rb.setRating(item.getLevel());
        rb.setClickable(false);
        holder.setText(R.id.tv_service_comment_content, item.getContent());
        NoScrollGridView gridView = (NoScrollGridView) holder.getView(R.id.nsgv_service_comment_photo);
        // Both branches set visibility because holders are reused, so a row without photos must
        // hide a grid that an earlier comment showed.
        if (item.getImages_list() != null && item.getImages_list().size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(new ServiceImageAdapter(this, activity, item.getImages_list(), R.layout.item_club_service_img_lv, item, position));
        } else {
            gridView.setVisibility(View.GONE);
        }
        // The reply line is shown or hidden on every bind for the same reuse reason.
        if (TextUtils.isEmpty(item.getReply())) {
            holder.setVisible(R.id.tv_service_reply_content, false);
        } else {
            holder.setVisible(R.id.tv_service_reply_content, true);
            // Plain text with a colon, unlike the detail screen's two-colour HTML.
            holder.setText(R.id.tv_service_reply_content, "商家回应:" + item.getReply());
        }
    }
}
