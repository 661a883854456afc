/*
 * Binds one banner page to an image address: the banner library inflates the layout from
 * getLayoutId, then bindView finds its image view and loads the address with fitted scaling.
 */
package com.norvoria.motherandbaby.view.banner;

import android.view.View;
import android.widget.ImageView;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.bannerview.holder.BannerViewHolder;
import com.norvoria.motherandbaby.R;

public class BabyBannerAdapter implements BannerViewHolder<String> {

    @Override
    public void bindView(View view, String data, int position, int size) {
        ImageView imageView = (ImageView) view.findViewById(R.id.baby_banner_image);
        ImageLoader.loadFittedImage(imageView, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_baby_banner_mode;
    }
}
