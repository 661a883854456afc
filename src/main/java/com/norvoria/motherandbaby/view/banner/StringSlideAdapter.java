/*
 * Binds an image address into a corner-rounded image view on the slide layout, with the default
 * banner drawable as placeholder and error image. The constructor's radius is set on every bind,
 * whatever its value.
 */
package com.norvoria.motherandbaby.view.banner;

import android.view.View;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.bannerview.holder.BannerViewHolder;
import com.norvoria.motherandbaby.R;

public class StringSlideAdapter implements BannerViewHolder<String> {

    private int cornerRadius;
    public StringSlideAdapter(int cornerRadius){
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void bindView(View view, String data, int position, int size) {
        CornerImageView imageView = (CornerImageView) view.findViewById(R.id.banner_image);
        ImageLoader.loadBitmapImage(imageView, data, R.drawable.default_banner, R.drawable.default_banner);
        imageView.setRoundCorner(cornerRadius);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_slide_mode;
    }
}
