/*
 * Backs a grid of picked image paths that holds at most nine images and shows an extra add tile
 * after them while fewer than nine are held. getCount, getView and the image click handler all use
 * the same test (fewer than nine images and position equal to the list size) to find the add tile,
 * so they must change together. Taps go back through GridListener: the add tile calls onAddClick
 * and a delete icon calls onRemove. Tapping any other image opens a full-screen pager over the
 * whole list. The adapter never changes the list itself, so removal only happens through onRemove.
 */
package com.norvoria.motherandbaby.mood.adapter;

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

/**
 * 选择图片GridView适配器
 */
public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private GridListener listener;
    private List<String> images;

    public ImageGridAdapter(Context context,GridListener listener, List<String> images) {
        this.context = context;
        this.listener = listener;
        this.images = images;
    }

    /**
     * 删除选择的图片资源
     */
    private void removeItem(int position, View view) {
        // Only reports the position and does not touch the list, so the listener's owner must
        // remove the entry and refresh the grid.
        listener.onRemove(position);
    }

    @Override
    public int getCount() {
        // Adds one slot for the add tile while under nine: 3 images give 4 tiles, and 9 images
        // give 9 tiles with no add tile.
        if (images.size() < 9) {
            return images.size() + 1;
        } else {
            return images.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return images.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Views are recycled through the ViewHolder tag, so every bind below must reset both the
        // image and the delete icon's visibility for this position.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_add_mood_grida, null);
            holder.imageView = view.findViewById(R.id.item_grida_image);
            holder.deleteView = view.findViewById(R.id.item_detele);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // 显示图片，未满9张时最后一项为添加按钮
        if (images.size() < 9 && position == images.size()) {
            ImageLoader.loadResourceImage(holder.imageView, R.drawable.education_add);
            holder.deleteView.setVisibility(View.GONE);
        } else {
            ImageLoader.loadWithLoadingPlaceholder(holder.imageView, images.get(position));
            holder.deleteView.setVisibility(View.VISIBLE);
        }


        // 删除选择的图片资源
        holder.deleteView.setOnClickListener(v -> removeItem(position, v));
        //添加图片监听或查看大图监听
        holder.imageView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (images.size() < 9 && position == images.size()) {
                    listener.onAddClick();
                } else {
                    //点击查看大图
                    BigImagePagerActivity.startFromContext(context, images, position);
                }
            }
        });
        return view;
    }

    public interface GridListener {
        void onAddClick();

        void onRemove(int position);
    }

    class ViewHolder {
        ImageView imageView, deleteView;
    }
}
