/*
 * Shows picked images in a grid, followed by an add tile while fewer than six are present. getView
 * fills each cell with either the upload drawable or the image at that index and shows or hides
 * the delete button. Taps on the add tile call PartGridCallback.onAddClick, taps on an image open
 * BigImagePagerActivity at its index, and delete taps report the position. The limit of six is
 * written out in getCount, getView and the tap handler, so all three must change together.
 */
package com.norvoria.motherandbaby.module.club.adapter;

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
 * @des  上传图片
 **/
public class PartGridAdapter extends BaseAdapter {
    private Context context;
    private PartGridCallback callback;
    private List<String> images;

    public PartGridAdapter(Context context, PartGridCallback callback, List<String> images) {
        this.context = context;
        this.callback = callback;
        this.images = images;
    }

    public interface PartGridCallback {
        void onAddClick();

        void onDeleteClick(int  position);
    }


    @Override
    public int getCount() {
        // With 2 images the grid has 3 cells, the third being the add tile; with 6 images it has 6
        // cells and no add tile.
        if (images.size() < 6) {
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
        PartGridItemHolder holder;
        if (convertView == null) {
            holder = new PartGridItemHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_add_part_grida, null);
            holder.image = convertView
                    .findViewById(R.id.item_grida_image);
            holder.deleteButton = convertView
                    .findViewById(R.id.item_detele);
            convertView.setTag(holder);
        } else {
            holder = (PartGridItemHolder) convertView.getTag();
        }
        // The add tile is the cell at index images.size() when there is room. The delete button is
        // hidden there and shown for images, and it is set both ways because cells are reused.
        if(images.size()<6&&position == images.size()){
            ImageLoader.loadResourceImage(holder.image,R.drawable.activity_upload);
            holder.deleteButton.setVisibility(View.GONE);
        }else {
            ImageLoader.loadWithLoadingPlaceholder(holder.image,images.get(position));
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        holder.deleteButton.setOnClickListener((v) -> onDeleteClick(position, v));
        holder.image.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // The list is checked again when the cell is tapped, not when it is bound, so the
                // choice follows the list as it is at that moment.
                if(images.size()<6&&position == images.size()){
                    callback.onAddClick();
                }else {
                    BigImagePagerActivity.startFromContext(context, images,position);
                }
            }
        });
        return convertView;
    }

    class PartGridItemHolder {
        ImageView image;
        ImageView deleteButton;
    }

    //删除
    private void onDeleteClick(int  position, View view) {
        // Reports only the index; the callback must remove the image and refresh the grid.
        callback.onDeleteClick(position);
    }
}
