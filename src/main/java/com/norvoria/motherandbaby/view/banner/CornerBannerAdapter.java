/*
 * Binds a banner page from an image address into a corner-rounded image view. The default banner
 * drawable shows while loading and on failure. The radius is fixed at construction.
 */
package com.norvoria.motherandbaby.view.banner;

import android.view.View;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.bannerview.holder.BannerViewHolder;
import com.norvoria.motherandbaby.R;

public class CornerBannerAdapter implements BannerViewHolder<String> {

    private int cornerRadius;
    public CornerBannerAdapter(int cornerRadius){
        this.cornerRadius = cornerRadius;
    }
    @Override
    public void bindView(View view, String data, int position, int size) {
        CornerImageView imageView = (CornerImageView) view.findViewById(R.id.banner_image);
        ImageLoader.loadBitmapImage(imageView, data, R.drawable.default_banner, R.drawable.default_banner);
        // A radius of zero or less leaves the view's own corner setting untouched.
        if(cornerRadius > 0)
        imageView.setRoundCorner(cornerRadius);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner_mode;
    }
}
