/*
 * Fills a grid with at most nine thumbnails loaded from image paths, sizing every cell from the
 * total cell count and a size mode given at construction. When more than nine paths exist, the
 * ninth cell carries a translucent "+N" overlay for the hidden rest. Tapping any cell opens
 * BigImagePagerActivity on the full path list at that position, with rapid repeat taps dropped by
 * ClickThrottle.
 */
package com.norvoria.motherandbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private List<String> imagePaths;
    private Context context;
    //为1时使用另一套图片尺寸
    private int sizeMode = 0;

    public ImageGridAdapter(List<String> dataList, Context context, int mode) {
        imagePaths = dataList;
        this.context = context;
        sizeMode = mode;
    }

    @Override
    public int getCount() {
        // Caps the grid at nine cells; later paths are only counted in the overlay or reached
        // through the pager.
        if (imagePaths.size() > 9) {
            return 9;
        } else {
            return imagePaths.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * GridView点击事件
     * 查看大图
     */
    private void onImageClick(final int position, View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        // Passes the full list, not just the nine shown, so the pager can move on to images hidden
        // behind the overlay.
        BigImagePagerActivity.startFromContext(context, imagePaths, position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_change_list, null);
            holder.image = (ImageView) convertView.findViewById(R.id.img_change_list_item);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_pic_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Cell size depends on getCount: two or four images use a larger square, a single image in
        // mode 1 gets a non-square x900 by x1000 box, and all other counts use the smaller square;
        // any mode other than 1 takes the same sizes as mode 0.
        RelativeLayout.LayoutParams lp = null;
        if (sizeMode == 0) {
            if (getCount() == 2 || getCount() == 4) {
                lp = new RelativeLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.x485), (int) context.getResources().getDimension(R.dimen.x485));
            } else {
                lp = new RelativeLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.x320), (int) context.getResources().getDimension(R.dimen.x320));
            }
        } else if (sizeMode == 1) {
            if (getCount() == 2 || getCount() == 4) {
                lp = new RelativeLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.x420), (int) context.getResources().getDimension(R.dimen.x420));
            } else if (getCount() == 1) {
                lp = new RelativeLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.x900), (int) context.getResources().getDimension(R.dimen.x1000));
            } else {
                lp = new RelativeLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.x270), (int) context.getResources().getDimension(R.dimen.x270));
            }
        } else {
            if (getCount() == 2 || getCount() == 4) {
                lp = new RelativeLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.x485), (int) context.getResources().getDimension(R.dimen.x485));
            } else {
                lp = new RelativeLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.x320), (int) context.getResources().getDimension(R.dimen.x320));
            }
        }
        // Only the ninth cell (position 8) of an overflowing list gets the overlay, sized with the
        // same params as the image so it covers it exactly; with 12 paths it reads "+3". Other
        // cells hide it explicitly because a recycled view may still show it.
        if (imagePaths.size() > 9 && position == 8) {
            holder.countText.setVisibility(View.VISIBLE);
            holder.countText.setText("+" + (imagePaths.size() - 9));
            holder.countText.setLayoutParams(lp);
            holder.countText.setBackgroundColor(AppColors.BLACK_HALF);
        } else {
            holder.countText.setVisibility(View.GONE);
        }

        holder.image.setLayoutParams(lp);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadWithLoadingPlaceholder(holder.image, imagePaths.get(position));
        // The listener is set on every bind so a recycled view always opens the position it
        // currently shows.
        holder.image.setOnClickListener(v -> onImageClick(position, v));
        return convertView;
    }


    class ViewHolder {
        ImageView image;
        TextView countText;
    }

}
