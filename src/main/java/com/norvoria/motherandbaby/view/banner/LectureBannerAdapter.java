/*
 * Binds a LectureBanner item to the slide layout. Its getBanner_images_src address is loaded into
 * a corner-rounded image view, with the default banner drawable as placeholder and error image.
 * The constructor's radius is set on every bind, including zero.
 */
package com.norvoria.motherandbaby.view.banner;

import android.view.View;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.bannerview.holder.BannerViewHolder;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.lecture.LectureBanner;

public class LectureBannerAdapter implements BannerViewHolder<LectureBanner> {

    private int cornerRadius;
    public LectureBannerAdapter(int cornerRadius){
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void bindView(View view, LectureBanner data, int position, int size) {
        CornerImageView imageView = (CornerImageView) view.findViewById(R.id.banner_image);
        ImageLoader.loadBitmapImage(imageView, data.getBanner_images_src(), R.drawable.default_banner, R.drawable.default_banner);
        imageView.setRoundCorner(cornerRadius);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_slide_mode;
    }
}
