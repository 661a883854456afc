/*
 * Center-crops each bitmap to the requested size, then draws it through a clamped BitmapShader
 * into an antialiased rounded rectangle on an ARGB_4444 bitmap taken from Glide's pool. The radius
 * set in the constructor drives both the drawing and the cache identity. updateDiskCacheKey,
 * equals and hashCode all depend on the radius, so Glide reuses a cached result only for a
 * transformation with the same radius.
 */
package com.calvatra.framlib.commonutils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** 圆角化 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Class name used as the fixed part of the disk cache key and of the hash.
     */
    private static final String ID = RoundedCornersTransformation.class.getName();

    /**
     * Per instance, so each transformation keeps the radius it was constructed with.
     */
    private float radius = 0f;

    /**
     * The int radius is stored as a float in pixels, e.g. 20 becomes 20.0f.
     */
    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    private Bitmap roundCorners(
            BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // The result is always ARGB_4444, whatever the source config. When get returns null, a new
        // bitmap of the same size and config is created.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source pixels at their own positions, so the rounded rectangle
        // shows the image itself and the corners outside it are not drawn.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Both corner radii use radius in pixels: a 400x300 result with radius 20 has each corner
        // cut to a 20 px quarter circle.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return result;
    }

    /**
     * outWidth and outHeight are the target size Glide requests, and the center crop produces a
     * bitmap of that size for roundCorners to copy.
     */
    @Override
    protected Bitmap transform(
            BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Rounding runs on the bitmap returned by TransformationUtils.centerCrop, not on toTransform
        // directly.
        return roundCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Writes the class name first, then the radius as four big-endian float bytes from
        // ByteBuffer, so transformations with different radii get different disk cache keys.
        messageDigest.update(ID.getBytes(Key.CHARSET));
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }

    @Override
    public boolean equals(Object o) {
        // Float.compare agrees with the floatToIntBits used by hashCode, so equal instances always
        // have equal hashes.
        return o instanceof RoundedCornersTransformation
                && Float.compare(((RoundedCornersTransformation) o).radius, radius) == 0;
    }

    @Override
    public int hashCode() {
        // Example: radius 20 gives 31 times the hash of ID plus floatToIntBits(20f).
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }
}
