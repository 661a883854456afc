/*
 * Feeds a grid of up to three picked images plus, while there are fewer than three, one trailing
 * add tile. getCount, getView and onItemClick share one rule: when the list holds fewer than three
 * entries, the slot at index images.size() is the add tile. Taps go through onItemClick and
 * onDeleteClick, either to the listener or to a full-screen image pager. The adapter keeps the
 * caller's list rather than a copy, so any change the caller makes shows on the next refresh.
 */
package com.norvoria.motherandbaby.module.consulta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.norvoria.motherandbaby.R;

import java.util.List;

/**
 * use : 图片九宫格
 */
public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private List<String> images;
    private OnImageActionListener listener;

    public ImageGridAdapter(Context context, OnImageActionListener listener, List<String> images) {
        this.context = context;
        this.listener = listener;
        this.images = images;
    }

    /**
     * Passes on only the index; removing the image and refreshing the grid are left to the
     * listener.
     */
    private void onDeleteClick(int position, View view) {
        listener.onDelete(position);
    }

    private void onItemClick(int position, View view) {
        // With two images, position 2 is the add tile and asks the listener to add one; any other
        // position opens the pager at that image. With three images there is no add tile, so every
        // tap opens the pager.
        if (images.size() < 3 && position == images.size()) {
            listener.onAddClick();
        } else {
            BigImagePagerActivity.startFromContext(context, images, position);
        }

    }

    @Override
    public int getCount() {
        // Example: 0 images gives 1 tile, 2 give 3 tiles and 3 give 3 tiles; the extra tile is the
        // add slot.
        if (images.size() < 3) {
            return images.size() + 1;
        } else {
            return images.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return images.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder viewHolder;
        // Recycled rows reuse the holder stored in the tag, which avoids repeated findViewById
        // calls.
        if (convertView == null) {
            viewHolder = new ImageViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_interroga_grida, null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
            viewHolder.deleteView = (ImageView) convertView.findViewById(R.id.item_detele);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImageViewHolder) convertView.getTag();
        }

        if (images.size() < 3) {
            if (position == images.size()) {// 这里是最后加一张图片所呈现的条件
                ImageLoader.loadResourceImage(viewHolder.imageView, R.drawable.ic_question_expert_photo);
                viewHolder.deleteView.setVisibility(View.GONE);
            } else {// 正常情况加载自己的数据集合，显示删除按钮图片（叉）
                ImageLoader.loadWithLoadingPlaceholder(viewHolder.imageView, images.get(position));
                viewHolder.deleteView.setVisibility(View.VISIBLE);
            }
        } else {
            ImageLoader.loadWithLoadingPlaceholder(viewHolder.imageView, images.get(position));
            viewHolder.deleteView.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind because a recycled view still carries the handlers
        // for its previous position.
        viewHolder.deleteView.setOnClickListener(v -> {
            onDeleteClick(position, v);
        });

        viewHolder.imageView.setOnClickListener(v -> {
            onItemClick(position, v);
        });

        return convertView;
    }

    class ImageViewHolder {
        ImageView imageView;
        ImageView deleteView;
    }

    /**
     * Implemented by the owner of the list, which decides how an image is removed and how one is
     * added.
     */
    public interface OnImageActionListener {
        void onDelete(int position);

        void onAddClick();
    }
}
