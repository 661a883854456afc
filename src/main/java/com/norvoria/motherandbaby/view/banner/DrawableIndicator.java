/*
 * Draws a page indicator as a row of two bitmaps: one for the current page and one for every other
 * page. setIconResources decodes the icons and setIndicatorSize records target sizes. Both run
 * updateBitmapSizes, which rescales the bitmaps and caches their pixel sizes in the width and
 * height fields. onMeasure and onDraw read only those cached sizes, the spacing, and the base
 * class's page count and current position. Because each setter reapplies the sizes, icons and
 * target sizes may be set in either order.
 */
package com.norvoria.motherandbaby.view.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zhpan.indicator.base.BaseIndicatorView;

/**
 * Indicator
 */

public class DrawableIndicator extends BaseIndicatorView {


    /**
     * Icon for the current page; it stays null until setIconResources runs, and onDraw draws
     * nothing while either bitmap is null.
     */
    private Bitmap selectedBitmap;
    private Bitmap normalBitmap;
    /**
     * Gap in pixels between neighbouring icons; setIndicatorSpacing accepts only non-negative
     * values.
     */
    private int spacing;
    /**
     * Cached pixel sizes of the two bitmaps after scaling, refreshed by updateBitmapSizes and read
     * by onMeasure and onDraw.
     */
    private int selectedWidth;
    private int selectedHeight;
    private int normalWidth;
    private int normalHeight;
    /**
     * Target icon sizes; while null, the decoded bitmaps keep their own size.
     */
    private IndicatorSize indicatorSize;

    /**
     * Allows the in-place resize path; cleared when an icon had to be rendered from a drawable
     * instead of decoded.
     */
    private boolean scaleNormal = true;
    private boolean scaleSelected = true;

    public DrawableIndicator(Context context) {
        this(context, null);
    }

    public DrawableIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null bitmap leaves its slot blank instead of failing.
     */
    private void drawIcon(Canvas canvas, int l, int t, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, l, t, null);
    }

    /**
     * Renders a drawable resource into a new ARGB_8888 bitmap at its intrinsic size. It serves
     * resources that BitmapFactory cannot decode, such as XML drawables. Below API 21 the drawable
     * is wrapped and mutated first.
     */
    @SuppressLint("RestrictedApi")
    public static Bitmap drawableToBitmap(Context context, int drawableId) {
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, drawableId);
        if (Build.VERSION.SDK_INT < 21) {
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Brings each non-null bitmap to its target size. A mutable bitmap whose scale flag is set is
     * resized in place; any other bitmap is replaced by a copy scaled through a Matrix. For
     * example, a 20x20 selected icon with a 40x10 target gets factors 2.0 and 0.5. Cached sizes
     * are refreshed even when no target is set.
     */
    private void updateBitmapSizes() {
        if (null != selectedBitmap) {
            if (null != indicatorSize) {
                if (selectedBitmap.isMutable() && scaleSelected) {
                    selectedBitmap.setWidth(indicatorSize.selectedWidth);
                    selectedBitmap.setHeight(indicatorSize.selectedHeight);
                } else {
                    int mWidth = selectedBitmap.getWidth();
                    int mHeight = selectedBitmap.getHeight();
                    float scaleWidth = ((float) indicatorSize.selectedWidth) / mWidth;
                    float scaleHeight = ((float) indicatorSize.selectedHeight) / mHeight;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    selectedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, mWidth, mHeight, matrix, true);
                }
            }
            selectedWidth = selectedBitmap.getWidth();
            selectedHeight = selectedBitmap.getHeight();
        }

        if (null != normalBitmap) {
            if (null != indicatorSize) {
                if (normalBitmap.isMutable() && scaleNormal) {
                    normalBitmap.setWidth(indicatorSize.normalWidth);
                    normalBitmap.setHeight(indicatorSize.normalHeight);
                } else {
                    int newWidth = normalBitmap.getWidth();
                    int newHeight = normalBitmap.getHeight();
                    float scaleWidth = ((float) indicatorSize.normalWidth) / normalBitmap.getWidth();
                    float scaleHeight = ((float) indicatorSize.normalHeight) / normalBitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    normalBitmap = Bitmap.createBitmap(normalBitmap, 0, 0, newWidth, newHeight, matrix, true);
                }
            }
            normalWidth = normalBitmap.getWidth();
            normalHeight = normalBitmap.getHeight();
        }
    }

    /**
     * A resource that decodes to null is rendered through drawableToBitmap instead, and its scale
     * flag is cleared so it is always resized by copy.
     */
    public DrawableIndicator setIconResources(@DrawableRes int normalResource, @DrawableRes int selectedResource) {
        normalBitmap = BitmapFactory.decodeResource(getResources(), normalResource);
        selectedBitmap = BitmapFactory.decodeResource(getResources(), selectedResource);
        if (null == normalBitmap) {
            normalBitmap = drawableToBitmap(getContext(), normalResource);
            scaleNormal = false;
        }
        if (null == selectedBitmap) {
            selectedBitmap = drawableToBitmap(getContext(), selectedResource);
            scaleSelected = false;
        }
        updateBitmapSizes();
        postInvalidate();
        return this;
    }

    public DrawableIndicator setIndicatorSpacing(int distance) {
        // Negative distances are ignored and the previous spacing is kept.
        if (distance >= 0) {
            this.spacing = distance;
            postInvalidate();
        }
        return this;
    }

    /**
     * Arguments are normal width, normal height, selected width, selected height, which is also
     * IndicatorSize's constructor order.
     */
    public DrawableIndicator setIndicatorSize(int normalWidth, int normalHeight, int selectedWidth, int selectedHeight) {
        indicatorSize = new IndicatorSize(normalWidth, normalHeight, selectedWidth, selectedHeight);
        updateBitmapSizes();
        postInvalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn for zero or one page, or before both icons exist.
        if (getPageSize() <= 1 || null == selectedBitmap || null == normalBitmap) {
            return;
        }
        // i runs from 1 to the page count, so i - 1 is the zero-based page index.
        for (int i = 1; i < getPageSize() + 1; i++) {
            int l;
            int t;
            Bitmap bitmap;
            // Pages before the current one start at index times (normal width + spacing); every
            // icon is centred vertically by its own height.
            if (i - 1 < getCurrentPosition()) {
                l = (i - 1) * (normalWidth + spacing);
                t = getMeasuredHeight() / 2 - normalHeight / 2;
                bitmap = normalBitmap;
            } else if (i - 1 == getCurrentPosition()) {
                l = (i - 1) * (normalWidth + spacing);
                t = getMeasuredHeight() / 2 - selectedHeight / 2;
                bitmap = selectedBitmap;
            } else {
                // Pages after the current one are pushed right by one selected width in place of a
                // normal width. With normal 10, selected 20, spacing 5 and index 3, the result is
                // 3*5 + 2*10 + 20 = 55.
                l = (i - 1) * (spacing) + (i - 2) * normalWidth + selectedWidth;
                t = getMeasuredHeight() / 2 - normalHeight / 2;
                bitmap = normalBitmap;
            }
            drawIcon(canvas, l, t, bitmap);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height fits the taller icon. The width holds one selected icon plus a normal icon
        // and a gap for each other page: with 5 pages, normal 10, selected 20 and spacing 5, that
        // is 20 + 15*4 = 80.
        int measureHeight = Math.max(selectedHeight, normalHeight);
        int measureWidth = selectedWidth + (normalWidth + spacing) * (getPageSize() - 1);
        setMeasuredDimension(measureWidth, measureHeight);
    }


    /**
     * Target pixel sizes for the two icon states.
     */
    static class IndicatorSize {
        int normalWidth;
        int selectedWidth;
        int normalHeight;
        int selectedHeight;

        public IndicatorSize(int nWidth, int nHeight, int sWidth, int sHeight) {
            this.normalWidth = nWidth;
            this.selectedWidth = sWidth;
            this.normalHeight = nHeight;
            this.selectedHeight = sHeight;
        }
    }

}
