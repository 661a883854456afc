/*
 * Full-screen, swipeable viewer for a list of image URLs. A static start method packs the URLs and
 * a start index into the Intent, and initViews reads them back. initViews hands the URLs to the
 * inner PagerAdapter and keeps the "n/total" counter in step with the selected page. Each page
 * loads its image with Glide behind a spinner and closes the screen on a tap. A long press runs a
 * chain of steps: a permission request, a confirm dialog, a background download, a copy into the
 * image folder, a MediaStore insert, and a media-scan broadcast sent through a Handler.
 */
package com.calvatra.framlib.imagePager;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableOnSubscribe;

import com.bumptech.glide.load.engine.GlideException;
import com.calvatra.framlib.R;
import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.ViewPagerFixed;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class BigImagePagerActivity extends BaseActivity {
    /**
     * 记录从1到n张图片
     */
    private TextView pageNumView;
    /**
     * Replaced each time a granted permission leads to a new dialog; only the latest one is held.
     */
    private NormalDialog dialog;
    /**
     * Tags the media-scan messages posted by the save path. The adapter's Handler acts only on
     * messages with this value.
     */
    private int MEDIA_SCAN_WHAT = 177;

    /**
     * 查看单张大图
     *
     * @param context
     * @param imgUrl
     */
    public static void startWithUrl(Activity context, String imgUrl) {
        // Wraps the single URL in a one-element list, so the viewer gets the same "imgurls" and
        // "position" extras as the multi-image path, with position 0.
        List<String> imgUrls = new ArrayList<>();
        imgUrls.add(imgUrl);
        Intent intent = new Intent(context, BigImagePagerActivity.class);
        intent.putStringArrayListExtra("imgurls", new ArrayList<>(imgUrls));
        intent.putExtra("position", 0);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout);
    }

    /**
     * 启动大图浏览
     *
     * @param context
     * @param urls       网络图片url
     * @param clickIndex 开始的位置
     */
    public static void startWithUrls(Activity context, List<String> urls, int clickIndex) {
        // clickIndex is the zero-based page to open first, and the counter shows it as clickIndex
        // + 1. The list is copied into an ArrayList because putStringArrayListExtra needs that
        // type.
        Intent intent = new Intent(context, BigImagePagerActivity.class);
        intent.putStringArrayListExtra("imgurls", new ArrayList<>(urls));
        intent.putExtra("position", clickIndex);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout);
    }

    /**
     * 启动大图浏览
     *
     * @param context
     * @param urls       网络图片url
     * @param clickIndex 开始的列表位置
     */
    public static void startFromContext(Context context, List<String> urls, int clickIndex) {
        // A plain Context has no overridePendingTransition, so this path uses the default window
        // animation.
        Intent intent = new Intent(context, BigImagePagerActivity.class);
        intent.putStringArrayListExtra("imgurls", new ArrayList<>(urls));
        intent.putExtra("position", clickIndex);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_image_pager;
    }


    @Override
    public void initViews() {
        // Cast to ViewPagerFixed, but used only through the ViewPager API.
        ViewPager pager = (ViewPagerFixed) findViewById(R.id.pager);
        pageNumView = (TextView) findViewById(R.id.tv_page_num);

        // Both extras come from the static start methods. If position is missing, the viewer opens
        // the first page.
        final int pagerPosition = getIntent().getIntExtra("position", 0);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("imgurls");

        ImagePagerAdapter adapter = new ImagePagerAdapter(this);
        adapter.setUrls(urls);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Pages are zero-based, so selecting page 2 of 5 shows "3/5".
                pageNumView.setText(i + 1 + "/" + urls.size());
            }
        });
        // ViewPager does not call onPageSelected when the requested item is already current
        // (position 0 on a new pager). That is why the counter is also set directly on the next
        // line.
        pager.setCurrentItem(pagerPosition);
        pageNumView.setText(pagerPosition + 1 + "/" + urls.size());

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setImmersive(this);
        setLightStatusBar(false);
    }

    /**
     * bigImagePage adapter
     */
    private class ImagePagerAdapter extends PagerAdapter {
        /**
         * Starts as an empty list, so getCount and instantiateItem still work when setUrls gets
         * null.
         */
        private List<String> urls = new ArrayList<>();
        private LayoutInflater inflater;
        private Context context;

        public ImagePagerAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * The tap coordinates are ignored: any tap on the photo closes the viewer with the centre
         * fade animation.
         */
        private void finishOnTap(View view, float x, float y) {
            finish();
            overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
        }

        /**
         * Bound to the thread that builds the adapter (the main thread in initViews). The scan
         * broadcast therefore runs there, even though the save step posts from an I/O thread.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MEDIA_SCAN_WHAT) {
                    Uri uri = (Uri) msg.obj;
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    context.sendBroadcast(intent);
                }
                super.handleMessage(msg);
            }
        };

        private void saveImage(String url) {
            // The dialog is built only inside onGranted, so nothing is shown until the permission
            // request resolves.
            XXPermissions.with(BigImagePagerActivity.this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> granted, boolean isAll) {
                    // isAll is true only when every requested permission was granted. With one
                    // permission requested, that means this one.
                    if (isAll) {
                        dialog = new NormalDialog.NormalDialogBuilder(context)
                                .setButtonTextSize(14)
                                .setShowTitle(true)
                                .setTitle("保存图片").setTitleSize(16)
                                .setContent("是否保存图片").setContentSize(14).setContentColor(R.color.color_222222)
                                .setListener(new NormalDialogListener() {
                                    @Override
                                    public void onPositiveClick(View v) {
                                        // The download runs on an I/O thread, and get() blocks
                                        // that thread until Glide has the file. Any exception it
                                        // throws goes to the Throwable consumer below.
                                        Observable.create(new ObservableOnSubscribe<File>() {
                                            @Override
                                            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                                                // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the
                                                // image is fetched at full size rather than scaled.
                                                emitter.onNext(Glide.with(context)
                                                        .download(url)
                                                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                                        .get());
                                                emitter.onComplete();
                                            }
                                        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.trampoline()).subscribe(new Consumer<File>() {
                                            // With Schedulers.trampoline this runs on the emitting
                                            // I/O thread, so the copy and the ContentResolver
                                            // insert stay off the main thread.
                                            @Override
                                            public void accept(File file) throws Exception {
                                                // The millisecond timestamp makes a new name on each
                                                // save, so repeated saves of one image give separate
                                                // files.
                                                String picName = "momandbaby-" + System.currentTimeMillis() + ".jpg";
                                                File desFile = new File(FileUtils.getImageSaveDir(context), picName);
                                                copyFile(file, desFile);
                                                ContentValues contentValues = new ContentValues();
                                                ContentResolver contentResolver = context.getContentResolver();
                                                contentValues.put(MediaStore.Images.Media.DATA, desFile.getAbsolutePath());
                                                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                                                // Registers the copied file with MediaStore by its
                                                // absolute path. The returned Uri, which can be
                                                // null, is passed to the Handler.
                                                Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                                                Message message = new Message();
                                                message.obj = uri;
                                                message.what = MEDIA_SCAN_WHAT;
                                                // Posting moves the scan broadcast from the I/O
                                                // thread onto the Handler's thread.
                                                handler.sendMessage(message);
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                // Download and copy failures are only printed;
                                                // nothing is reported to the user here.
                                                throwable.printStackTrace();
                                            }
                                        });
                                        // Runs right after subscribing, while the download may
                                        // still be in progress on the I/O thread.
                                        showToast("图片已保存在" + FileUtils.getImageSaveDir(context));
                                    }

                                    @Override
                                    public void onNegativeClick(View v) {

                                    }
                                }).build();
                        dialog.show();
                    }
                }

                @Override
                public void onDenied(List<String> denied, boolean never) {
                    // Shown for every denial, whether or not never is true.
                    ToastUtils.showToast("请开启储存权限");
                }
            });
        }

        /**
         * 文件拷贝
         *
         * @param sourceFile
         * @param destFile
         */
        public void copyFile(File sourceFile, File destFile) {
            // Declared outside the try, so the finally block can close whichever streams were
            // opened.
            FileInputStream fileInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                //读取原始文件
                fileInputStream = new FileInputStream(sourceFile);
                //写入目的文件
                fileOutputStream = new FileOutputStream(destFile);
                //创建byte数组 一次读取数据的大小
                byte[] bytes = new byte[1024];
                //每次读取的长度
                int len;
                //读取sourceFile,每次读取的长度写入到bytes,如果大于0说明读到了数据
                while ((len = fileInputStream.read(bytes)) > 0) {
                    //向目的文件写入数据
                    fileOutputStream.write(bytes, 0, len);
                }
            } catch (Exception e) {
                // Errors are printed, not rethrown. The caller carries on, and the destination
                // file may be partial or empty.
                e.printStackTrace();
            } finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page view itself, as returned by instantiateItem.
            container.removeView((View) object);
        }

        public void setUrls(List<String> urls) {
            // A null list is ignored, and the current list (empty at first) is kept.
            if (urls != null) this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls == null ? 0 : urls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without attaching, then added at index 0 below. The root must be a
            // FrameLayout, because the spinner is added to it through a cast.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            if (imageLayout != null) {
                PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.big_show_image);
                imageView.setOnPhotoTapListener((tappedView, x, y) -> finishOnTap(tappedView, x, y));

                // Each page gets its own spinner, centred over the photo. The Glide listener hides
                // it once loading succeeds or fails.
                final ProgressBar progressBar = new ProgressBar(context);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                progressBar.setLayoutParams(layoutParams);
                ((FrameLayout) imageLayout).addView(progressBar);

                String imgUrl = urls.get(position);
                progressBar.setVisibility(View.VISIBLE);
                // Captures this page's URL, so a long press saves the image on screen. Returning
                // false leaves the event unconsumed.
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        saveImage(imgUrl);
                        return false;
                    }
                });

                // thumbnail(0.1f) first shows a version at 10% of the size. DiskCacheStrategy.ALL
                // caches both the source data and the decoded result on disk. ic_image_loading is
                // shown if loading fails.
                Glide.with(context).load(imgUrl).thumbnail(0.1f).error(R.drawable.ic_image_loading)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                            DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on and set the drawable into the
                        // PhotoView.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                            boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on and show the error drawable.
                        return false;
                    }
                }).into(imageView);
                view.addView(imageLayout, 0);
            }
            // The inflated layout also serves as the page key, which isViewFromObject compares by
            // equality.
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        /**
         * Nothing is restored, and saveState returns null, so the adapter keeps no state when the
         * screen is recreated.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * keyDown
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the viewer with the same fade used when opening, instead of the default
        // transition.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter, so null is returned to the base activity.
        return null;
    }
}
