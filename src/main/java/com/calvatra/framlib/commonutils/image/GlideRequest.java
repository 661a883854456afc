package com.calvatra.framlib.commonutils.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.load.Transformation;

import java.io.File;

/** Glide 扩展 */
public class GlideRequest<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copies the state of another builder under a new transcode class; r0 uses this to turn the
     * current request into a File request.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull com.bumptech.glide.RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Builds a fresh request; GlideRequests.as passes its own d and e fields in here.
     */
    GlideRequest(
            @NonNull com.bumptech.glide.Glide glide,
            @NonNull com.bumptech.glide.RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> k0(
            @Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.k0(requestListener);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> e() {
        return (GlideRequest<TranscodeType>) super.e();
    }

    /**
     * Object.clone keeps the runtime class, so casting the copy back to GlideRequest holds. Use it
     * to branch a configured request without changing this one.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> i() {
        return (GlideRequest<TranscodeType>) super.i();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> k(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.k(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    protected GlideRequest<File> r0() {
        // The new request is File-typed but carries this request's state; RequestBuilder.A is
        // applied on top of that copied state.
        return new GlideRequest<>(File.class, this).apply(com.bumptech.glide.RequestBuilder.A);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> z0(
            @Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.z0(requestListener);
    }

    /**
     * Integer is nullable here, unlike the int taken by k and W; the resource annotations only
     * guide lint.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> B0(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.B0(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> Q() {
        return (GlideRequest<TranscodeType>) super.Q();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> R() {
        return (GlideRequest<TranscodeType>) super.R();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> S() {
        return (GlideRequest<TranscodeType>) super.S();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> V(int width, int height) {
        return (GlideRequest<TranscodeType>) super.V(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> W(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.W(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull com.bumptech.glide.Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * The type parameter ties the value to the option's type, so a mismatched value fails to
     * compile.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequest<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y y) {
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    /**
     * The 0..1 range is checked by lint only; nothing here rejects other values at run time.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> d0(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.d0(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> e0(boolean isCacheable) {
        return (GlideRequest<TranscodeType>) super.e0(isCacheable);
    }

    /**
     * Same parameter name as d0 but without a range annotation, so lint does not bound this one.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> H0(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.H0(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> f0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.f0(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> j0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.j0(skipMemoryCache);
    }
}
