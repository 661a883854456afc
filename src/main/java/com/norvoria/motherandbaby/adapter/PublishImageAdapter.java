/*
 * Backs a media grid: in video mode (mode 1) a single cell shows a thumbnail or an add icon,
 * otherwise each image path gets a deletable cell plus a trailing add cell while fewer than 20
 * images exist. Taps are reported to an OnImageActionListener as action codes, 1 to add, 2 to pick
 * a video and 3 to preview, and previews also open BigImagePagerActivity. Deletions are reported
 * by position; the adapter itself never changes the list.
 */
package com.norvoria.motherandbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.norvoria.motherandbaby.R;

import java.util.List;

public class PublishImageAdapter extends BaseAdapter {
    private Context context;
    private List<String> imagePaths;
    // 1:视频 其他:图片
    private int mode;
    private OnImageActionListener listener;

    public PublishImageAdapter(Context context, List<String> mData, OnImageActionListener listener, int mode) {
        this.context = context;
        this.listener = listener;
        this.imagePaths = mData;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // With 5 images the count is 6 and position 5 is the add cell; at 20 or more images no add
        // cell is appended.
        if (mode != 1) {
            if (imagePaths.size() < 20) {
                return imagePaths.size() + 1;
            } else {
                return imagePaths.size();
            }
        } else {
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a path.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 图片点击事件
     * 添加/预览图片，视频模式下通知选择视频
     */
    private void onImageClick(final int position, View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        if (mode == 1) {
            listener.onMediaAction(2);
            return;
        }

        // Uses the same condition as getCount to recognise the trailing add cell.
        if (imagePaths.size() < 20 && position == imagePaths.size()) {
            listener.onMediaAction(1);
        } else {
            //列表图片预览
            listener.onMediaAction(3);
            BigImagePagerActivity.startFromContext(context, imagePaths, position);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates a fresh view on every call, so nothing from a previous binding has to be reset.
        holder = new ViewHolder();
        LayoutInflater mInflater = LayoutInflater.from(context);
        convertView = mInflater.inflate(R.layout.item_published_grida, null);
        holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
        holder.deleteButton = (ImageView) convertView.findViewById(R.id.item_detele);
        holder.playIcon = convertView.findViewById(R.id.img_play_video);
        if (mode == 1) {
            holder.playIcon.setVisibility(View.VISIBLE);
            // The video cell shows the first path as its thumbnail, or the add icon when nothing
            // has been chosen; no delete listener is attached in this mode.
            if (imagePaths.size() == 0) {
                holder.image.setImageResource(R.drawable.icon_addpic_unfocused);
            } else {
                ImageLoader.loadWithLoadingPlaceholder(holder.image, imagePaths.get(0));
            }
        } else {
            holder.playIcon.setVisibility(View.GONE);
            if (imagePaths.size() < 20 && position == imagePaths.size()) {
                holder.image.setImageResource(R.drawable.icon_addpic_unfocused);
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                ImageLoader.loadWithLoadingPlaceholder(holder.image, imagePaths.get(position));
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
            // The listener is attached to the add cell too, where the button is hidden.
            holder.deleteButton.setOnClickListener(v -> onDeleteClick(position, v));
        }


        holder.image.setOnClickListener(v -> onImageClick(position, v));
        return convertView;
    }


    /**
     * 删除按钮点击事件
     */
    private void onDeleteClick(int position, View view) {
        // Image cells come in list order before the add cell, so the position is the image's index
        // in the list.
        listener.onImageDelete(position);
    }

    class ViewHolder {
        ImageView image;
        ImageView deleteButton;
        ImageView playIcon;
    }

    public interface OnImageActionListener {
        void onMediaAction(int type);

        void onImageDelete(int position);
    }
}
