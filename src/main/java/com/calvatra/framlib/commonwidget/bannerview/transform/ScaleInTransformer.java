/*
 * Scales each page by its distance from the centre, from full size down to minScale. Example with
 * minScale 0.85: position 0 gives 1, position 0.5 gives 0.85 + 0.15 * 0.5 = 0.925, and any
 * position at or past 1 in either direction stays at 0.85.
 */
package com.calvatra.framlib.commonwidget.bannerview.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 两侧页面缩小到minScale, 当前页原大
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    private final float minScale;

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float scale = minScale + (1 - minScale) * (1 - Math.min(1f, Math.abs(position)));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
