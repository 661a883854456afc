package com.calvatra.framlib.commonutils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;

/** Glide 扩展 */
public class GlideRequests extends com.bumptech.glide.RequestManager {

    public GlideRequests(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Builds a GlideRequest instead of the parent's builder, so requests started from this
        // manager can be cast to GlideRequest by the methods below.
        return new GlideRequest<>(d, this, resourceClass, e);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Bitmap> f() {
        return (GlideRequest<Bitmap>) super.f();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> k() {
        return (GlideRequest<Drawable>) super.k();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> l() {
        return (GlideRequest<File>) super.l();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    protected void w(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        // The value passed up is always a GlideOptions. Options already of that type pass through
        // unchanged; any other RequestOptions is copied into a new GlideOptions first.
        if (requestOptions instanceof GlideOptions) {
            super.w(requestOptions);
        } else {
            super.w(new GlideOptions().apply(requestOptions));
        }
    }
}
