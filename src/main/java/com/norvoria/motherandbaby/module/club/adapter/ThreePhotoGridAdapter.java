/*
 * Shows picked image paths in a grid with a trailing add tile while their count is below maxCount,
 * which the constructor sets. getView fills each reused cell with the add drawable or the image
 * and shows or hides its delete button. Taps go to ThreePhotoCallback.onAddClick for the add tile
 * and to BigImagePagerActivity at the image's index otherwise, and delete taps report the
 * position. The images list belongs to the caller, so after the callback changes it the grid must
 * be refreshed.
 */
package com.norvoria.motherandbaby.module.club.adapter;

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
 * @des  上传图片
 **/
public class ThreePhotoGridAdapter extends BaseAdapter {
    /**
     * The default 3 is always replaced by the constructor argument.
     */
    private int maxCount = 3;
    private Context context;
    private ThreePhotoCallback callback;
    private List<String> images;

    public ThreePhotoGridAdapter(Context context, ThreePhotoCallback callback, List<String> images,int maxCount) {
        this.context = context;
        this.callback = callback;
        this.images = images;
        this.maxCount = maxCount;
    }

    public interface ThreePhotoCallback {
        void onAddClick();
        void onDeleteClick(int  position);
    }


    @Override
    public int getCount() {
        // Example with maxCount 3: 0 images give 1 cell, which is only the add tile; 2 images give
        // 3 cells; 3 images give 3 cells with no add tile.
        if (images.size() < maxCount) {
            return images.size() + 1;
        }
        return images.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell brings its holder back from the tag; a new cell is inflated without a
        // parent and tagged with its holder.
        ThreePhotoItemHolder holder;
        if (convertView == null) {
            holder = new ThreePhotoItemHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_grid_three_photo_add, null);
            holder.image = convertView
                    .findViewById(R.id.item_add_three_photo);
            holder.deleteButton = convertView
                    .findViewById(R.id.item_detele_three_visit_photo);
            convertView.setTag(holder);
        } else {
            holder = (ThreePhotoItemHolder) convertView.getTag();
        }
        // The add tile is drawn only when fewer than maxCount images exist and this is the cell just past
        // the last image. Both delete states are set because views are reused.
        if(images.size()<maxCount&&position == images.size()){
            ImageLoader.loadResourceImage(holder.image,R.drawable.club_upload_three);
            holder.deleteButton.setVisibility(View.GONE);
        }else {
            ImageLoader.loadWithLoadingPlaceholder( holder.image,images.get(position));
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every call, so a reused cell reports the position it now
        // shows.
        holder.deleteButton.setOnClickListener(v -> onDeleteClick(position, v));
        holder.image.setOnClickListener(v -> onImageClick(position, v));
        return convertView;
    }

    class ThreePhotoItemHolder {
        ImageView image;
        ImageView deleteButton;
    }

    //删除
    private void onDeleteClick(int  position, View view) {
        // Sends only the index; removing the image from the list and refreshing is up to the
        // callback.
        callback.onDeleteClick(position);
    }

    //图片
    private void onImageClick(int  position, View view) {
        // Same test as in getView, so the add tile and the image cells send taps to different
        // places.
        if(images.size()<maxCount&&position == images.size()){
            callback.onAddClick();
        }else {
            BigImagePagerActivity.startFromContext(context, images,position);
        }
    }
}
