/*
 * Binds an XhBanner item to the slide layout by loading its getImages_src address into a
 * corner-rounded image view. The default banner drawable shows while loading and on failure. The
 * constructor's radius is set on every bind.
 */
package com.norvoria.motherandbaby.view.banner;

import android.view.View;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.bannerview.holder.BannerViewHolder;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhBanner;

public class XhBannerAdapter implements BannerViewHolder<XhBanner> {

    private int cornerRadius;
    public XhBannerAdapter(int cornerRadius){
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void bindView(View view, XhBanner data, int position, int size) {
        CornerImageView imageView = (CornerImageView) view.findViewById(R.id.banner_image);
        ImageLoader.loadBitmapImage(imageView, data.getImages_src(), R.drawable.default_banner, R.drawable.default_banner);
        imageView.setRoundCorner(cornerRadius);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_slide_mode;
    }
}
