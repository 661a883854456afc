/*
 * Static helpers that start Glide loads into an ImageView with fixed sets of placeholder, error,
 * crop, cache and transformation choices. Most helpers build the request from the application
 * context, reject a null view with IllegalArgumentException, and end with into(imageView), which
 * starts the load and binds it to that view. Three helpers resize the view to the loaded bitmap:
 * one through a Glide ViewTarget, two through a DownloadTask run on a new thread. loadBitmapSync
 * blocks for the result instead, and the two loadImageWithTransform helpers use the caller's
 * context and apply RoundedCornersTransformation through RequestOptions.
 */
package com.calvatra.framlib.commonutils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvatra.framlib.R;
import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.file.FileUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Holds no state; every method is static and starts its own independent request.
 */
public class ImageLoader {

    /** 下载并自适应大小 */
    public static void loadFittedImage(final ImageView imageView, String url) {
        // The application context ties the request to the application's lifecycle rather than to a
        // screen, so it is not cancelled when an activity stops.
        Glide.with(BaseApplication.getAppContext())
                .asBitmap()
                .load(url)
                .into(
                        new ViewTarget<ImageView, Bitmap>(imageView) {
                            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Works in raw bitmap pixels: a bitmap narrower than the x920
                                // dimension keeps its own pixel size.
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                // Height is computed before width is overwritten because it needs
                                // the original width; e.g. if x920 resolves to 920 px and the
                                // bitmap is 1840x1000, height becomes 920*1000/1840 = 500 and
                                // width 920, and multiplying before dividing keeps integer
                                // precision.
                                if (width >= (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.x920)) {//防止图片像素过大，需要设置宽高相同比例缩放
                                    height = (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.x920) * height / width;
                                    width = (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.x920);
                                }
                                // Replaces the view's layout params with a fixed pixel size built
                                // from the values above.
                                LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(width, height);
                                imageView.setLayoutParams(para);
                                imageView.setImageBitmap(resource);
                            }
                        });
    }

    /** 下载并按控件宽度自适应高度 */
    public static void downloadAndShowScaledHeight(final Context context, final ImageView imageView, String imgUrl) {
        // The timestamp in the name gives each call its own cache file, such as glideDownload_
        // followed by the milliseconds and .png.
        File cacheFile = FileUtils.getFile(FileUtils.getCacheDir(context), "glideDownload_" + System.currentTimeMillis() + ".png");
        DownloadTask task = new DownloadTask(imgUrl, context, cacheFile, 0, 0, new DownloadTask.DownloadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                //放大的倍数
                int originalWidth = bitmap.getWidth();
                int originalHeight = bitmap.getHeight();
                // The two 0.1 factors cancel, so scale is view width over bitmap width: a 1080 px
                // wide view and a 540x300 bitmap give scale 2 and newHeight 600; a view not yet
                // laid out has width 0, which gives height 0.
                float screenWidth = (float) (imageView.getWidth() * 0.1);
                float scale = screenWidth / (float)(originalWidth * 0.1);
                int newHeight = (int) (originalHeight * scale);
                // Only the height changes; the existing params object and its width are kept.
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.height = newHeight;
                imageView.setLayoutParams(params);
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure() {
            }
        });
        // Each call runs its task on a new plain thread, outside Glide's own request handling.
        new Thread(task).start();
    }

    /** 下载并自适应大小 */
    public static void downloadAndShowWidth400(Context context, final ImageView imageView, String url) {
        File cacheFile = FileUtils.getFile(FileUtils.getCacheDir(context), "glideDownload_" + System.currentTimeMillis() + ".png");
        DownloadTask task = new DownloadTask(url, context, cacheFile, 0, 0, new DownloadTask.DownloadCallback() {
            @Override
            public void onSuccess(Bitmap resource) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                // Same capping as loadFittedImage but against x400, with resources from the passed
                // context; e.g. at 400 px an 800x600 bitmap becomes 400x300.
                if (width >= (int) context.getResources().getDimension(R.dimen.x400)) {//防止图片像素过大，需要设置宽高相同比例缩放
                    height = (int) context.getResources().getDimension(R.dimen.x400) * height / width;
                    width = (int) context.getResources().getDimension(R.dimen.x400);
                }
                LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(width, height);
                imageView.setLayoutParams(para);
                imageView.setImageBitmap(resource);
            }

            @Override
            public void onFailure() {
            }
        });
        new Thread(task).start();
    }

    /** 加载资源图片 */
    public static void loadResourceImage(ImageView imageView, int resourceId) {
        // A null view fails fast here; the two loadImageWithTransform helpers return silently
        // instead.
        if (imageView == null) throw new IllegalArgumentException("argument error");
        // The same resource id serves as model, placeholder and error drawable;
        // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk.
        Glide.with(BaseApplication.getAppContext())
                .load(resourceId)
                .placeholder(resourceId)
                .error(resourceId)
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /** 加载加载中的占位图片 */
    public static void loadWithLoadingPlaceholder(ImageView imageView, String url) {
        if (imageView == null) throw new IllegalArgumentException("argument error");
        // dontAnimate drops the transition, so the image replaces the loading drawable without a
        // fade.
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(R.drawable.ic_image_loading)
                .error(R.drawable.ic_image_loading)
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /** 只使用加载中占位图 */
    public static void loadWithLoadingOnly(ImageView imageView, String url) {
        if (imageView == null) throw new IllegalArgumentException("argument error");
        // No crop and no disk cache strategy are set here, so Glide's defaults apply to both.
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(R.drawable.ic_image_loading)
                .error(R.drawable.ic_image_loading)  // 使用相同的加载图片作为错误图
                .into(imageView);
    }

    /** 模糊图片 */
    public static void loadBlurredImage(Context context, ImageView imageView, String url, int placeholderRes, int errorRes) {
        if (imageView == null) throw new IllegalArgumentException("argument error");
        // The later transform call takes the place of the CenterCrop that centerCrop set, so the
        // blur runs on the decoded bitmap instead of a center-cropped one.
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(placeholderRes)
                .error(errorRes)
                .centerCrop()
                .transform(new BlurTransformation(10, 10))
                .into(imageView);
    }

    /** 加载中图 圆图*/
    public static void loadCircleImage(ImageView imageView, String url) {
        if (imageView == null) throw new IllegalArgumentException("argument error");
        // CircleCrop takes the place of the center crop as the bitmap transformation and crops to
        // a circle itself; skipMemoryCache(false) leaves memory caching on.
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(R.drawable.ic_circle_loading)
                .error(R.drawable.ic_circle_loading)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /** 指定错误图 圆图 */
    public static void loadCircleImageWithSize(ImageView imageView, String url, int errorRes) {
        if (imageView == null) throw new IllegalArgumentException("argument error");
        // errorRes is passed to error, while placeholder always gets the circle loading drawable.
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(R.drawable.ic_circle_loading)
                .error(errorRes)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /** 图片 圆图*/
    public static void loadCircleImageWithSizes(ImageView imageView, String url, int placeholderRes, int errorRes) {
        if (imageView == null) throw new IllegalArgumentException("argument error");
        // Here placeholderRes is passed to placeholder and errorRes to error.
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(placeholderRes)
                .error(errorRes)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /** Rounded Corners - radius 20*/
    public static void loadRoundedImage20(ImageView imageView, String url, int placeholderRes) {
        // RoundedCornersTransformation center-crops to the target size before rounding, so
        // cropping still happens even though it takes the place of the centerCrop set before it.
        if (imageView == null) throw new IllegalArgumentException("argument error");
        // placeholderRes is passed to both placeholder and error.
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCornersTransformation(20))
                .into(imageView);
    }

    /** 图片加载占位符 */
    public static void loadImagePlaceholder(ImageView imageView, String url, int errorRes) {
        // Loading shows the shared loading drawable; only the error drawable comes from the
        // caller.
        if (imageView == null) throw new IllegalArgumentException("argument error");
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(R.drawable.ic_image_loading)
                .error(errorRes)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadImageSimple(ImageView imageView, String url) {
        if (imageView == null) throw new IllegalArgumentException("argument error");
        // No placeholder or error drawable is set, only the crop and disk cache choice.
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /** 加载图片  */
    public static void loadImageSized(ImageView imageView, String url, int placeholderRes, int errorRes) {
        if (imageView == null) throw new IllegalArgumentException("argument error");
        // Same chain as loadBitmapImage except that the default transition is kept.
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(placeholderRes)
                .error(errorRes)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadBitmapImage(ImageView imageView, String url, int placeholderRes, int errorRes) {
        if (imageView == null) throw new IllegalArgumentException("argument error");
        // dontAnimate is the only difference from loadImageSized.
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(placeholderRes)
                .error(errorRes)
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /** Rounded Corners - radius 15px */
    public static void loadRoundedImage15(ImageView imageView, String url, int errorRes) {
        if (imageView == null) throw new IllegalArgumentException("argument error");
        // Same as loadImagePlaceholder but with 15 px rounded corners from
        // RoundedCornersTransformation.
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(R.drawable.ic_image_loading)
                .error(errorRes)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCornersTransformation(15))
                .into(imageView);
    }

    /**
     * size is a dimension resource id; it is converted to whole pixels and used for both arguments
     * of submit. The call blocks until get returns, so call it off the main thread. Returns null on
     * ExecutionException or when the wait is interrupted.
     */
    public static Bitmap loadBitmapSync(String url, int size) {
        try {
            // Example: if size resolves to 96.7 px, both width and height passed to submit are 96;
            // get then waits for the decoded bitmap.
            return Glide.with(BaseApplication.getAppContext())
                    .asBitmap()
                    .load(url)
                    .dontAnimate()
                    .submit(
                            (int) BaseApplication.getAppContext().getResources().getDimension(size),
                            (int) BaseApplication.getAppContext().getResources().getDimension(size))
                    .get();
        } catch (ExecutionException e) {
            // After either exception is printed, control falls through to the final return null.
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加载图片
     *
     * @param context    上下文
     * @param imageView  图片控件
     * @param url     图片地址
     * @param radius 变换参数
     */
    public static void loadImageWithTransform(
            Context context, ImageView imageView, String url, int radius) {
        // A null view is ignored here rather than rejected. The request starts from the given
        // context through Glide, not from the app context.
        if (imageView == null) return;
        // radius is used only to build the RequestOptions.
        RequestOptions requestOptions =
                RequestOptions.bitmapTransform(new RoundedCornersTransformation(radius));
        // The rounding comes only from requestOptions; the later placeholder, disk cache and error
        // calls add to those options without removing the transformation, and AUTOMATIC lets Glide
        // choose what to cache on disk, unlike ALL in the other helpers.
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .placeholder(R.drawable.ic_image_loading)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.ic_image_loading)
                .into(imageView);
    }

    /**
     * 带变换、加载中、加载失败
     *
     * @param context   上下文
     * @param imageView 图片控件
     * @param url    图片url
     * @param radius 变换参数
     * @param placeholderRes 占位图及错误图
     */
    public static void loadImageWithTransformSized(
        Context context,
        ImageView imageView,
        String url,
        int radius,
        int placeholderRes) {
        // Same null handling and option order as loadImageWithTransform, with the caller's
        // drawable in place of the loading one.
        if (imageView == null) return;
        RequestOptions requestOptions =
            RequestOptions.bitmapTransform(new RoundedCornersTransformation(radius));
        // placeholderRes is used for both placeholder and error.
        Glide.with(context)
            .load(url)
            .apply(requestOptions)
            .placeholder(placeholderRes)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(placeholderRes)
            .into(imageView);
    }
}
