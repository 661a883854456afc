/*
 * Feeds a grid of picked image paths and, while fewer than maxCount are held, one trailing add
 * cell. getView reuses rows through a tagged holder and draws either the add icon or an image with
 * its delete badge. Delete and add taps go to the ImageGridCallback, and image taps open
 * BigImagePagerActivity at that position. The adapter never calls notifyDataSetChanged itself, so
 * whoever changes the list must refresh the grid.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.norvoria.motherandbaby.R;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private int maxCount;
    private List<String> images;
    private ImageGridCallback callback;
    private Context context;

    public ImageGridAdapter(Context context, ImageGridCallback callback, List<String> images, int maxCount) {
        this.context = context;
        this.callback = callback;
        this.images = images;
        this.maxCount = maxCount;
    }

    private void onDeleteClick(int position, View v) {
        callback.onDelete(position);
    }

    @Override
    public int getCount() {
        // Example: maxCount 3 with 2 images gives 3 cells, and the last one is the add cell; with
        // 3 images the count stays 3 and no add cell shows.
        if (images.size() < maxCount) {
            return images.size() + 1;
        }
        return images.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageGridViewHolder holder;
        // Only new rows are inflated; recycled rows bring their holder back in the tag.
        if (convertView == null) {
            holder = new ImageGridViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_interroga_grida, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.item_detele);
            convertView.setTag(holder);
        }else {
            holder = (ImageGridViewHolder) convertView.getTag();
        }
        // The add cell is exactly position images.size() and exists only below maxCount; its
        // delete badge is hidden, so only image cells can be deleted.
        if (images.size() < maxCount && position == images.size()) {
            ImageLoader.loadResourceImage(holder.imageView, R.drawable.ic_question_expert_photo);
            holder.deleteView.setVisibility(View.GONE);
        } else {
            ImageLoader.loadWithLoadingPlaceholder(holder.imageView, images.get(position));
            holder.deleteView.setVisibility(View.VISIBLE);
        }
       //删除按钮
        holder.deleteView.setOnClickListener(v -> onDeleteClick(position,v));
        holder.imageView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                if (images.size() < maxCount && position == images.size()) {
                    callback.onAddClick();
                } else {
                    //大图浏览
                    BigImagePagerActivity.startFromContext(context, images, position);
                }
            }
        });
        return convertView;
    }

    class ImageGridViewHolder {
        ImageView imageView;
        ImageView deleteView;
    }

    public interface ImageGridCallback {
        //删除
        void onDelete(int position);

        //添加
        void onAddClick();
    }
}
