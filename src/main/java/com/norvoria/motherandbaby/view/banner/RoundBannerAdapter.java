/*
 * Binds an image address into the library's RoundedConnerImageView on the round banner layout. The
 * default banner drawable shows while loading and on failure. No radius is set here.
 */
package com.norvoria.motherandbaby.view.banner;

import android.view.View;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.bannerview.holder.BannerViewHolder;
import com.norvoria.motherandbaby.R;

public class RoundBannerAdapter implements BannerViewHolder<String> {

    @Override
    public void bindView(View view, String data, int position, int size) {
        RoundedConnerImageView imageView = (RoundedConnerImageView) view.findViewById(R.id.banner_image);
        ImageLoader.loadBitmapImage(imageView, data, R.drawable.default_banner, R.drawable.default_banner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner_round_mode;
    }
}
