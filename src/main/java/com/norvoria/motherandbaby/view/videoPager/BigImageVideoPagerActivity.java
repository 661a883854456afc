/*
 * Full-screen pager over a list of album items, where each item shows either a picture or, for a
 * video, its thumbnail with a play button. Callers use start or startWithAnimation, which pack the
 * list and start index into the intent. initViews reads them back, gives the list to the inner
 * adapter and keeps an "n/total" counter in step with the pager. The adapter builds each page on
 * demand and loads its image with Glide behind a spinner. A photo tap closes the screen and a play
 * tap opens the video player.
 */
package com.norvoria.motherandbaby.view.videoPager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.ViewPagerFixed;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.inoculation.Album;
import com.norvoria.motherandbaby.module.moments.video.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 包含视频的大图浏览
 */
public class BigImageVideoPagerActivity extends BaseActivity {
    private TextView pageNumText;

    /**
     * Same as start, but needs an Activity so it can apply the fade-in/fade-out transition;
     * onKeyDown uses the same pair when the back key closes the screen.
     */
    public static void startWithAnimation(Activity activity, ArrayList<Album> imgurls, int position) {
        Intent intent = new Intent(activity, BigImageVideoPagerActivity.class);
        // The list is copied into an ArrayList<Parcelable>, the type putParcelableArrayListExtra
        // takes; this compiles only because Album is Parcelable. The key "imgurls" must match the
        // read in initViews.
        intent.putParcelableArrayListExtra("imgurls", new ArrayList<Parcelable>(imgurls));
        intent.putExtra("position", position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout);
    }

    public static void start(Context context, ArrayList<Album> imgurls, int position) {
        Intent intent = new Intent(context, BigImageVideoPagerActivity.class);
        intent.putParcelableArrayListExtra("imgurls", new ArrayList<Parcelable>(imgurls));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_image_pager;
    }

    @Override
    public void initViews() {
        ViewPagerFixed pager = (ViewPagerFixed) findViewById(R.id.pager);
        pageNumText = (TextView) findViewById(R.id.tv_page_num);
        int position = getIntent().getIntExtra("position", 0);
        ArrayList<Album> albums = getIntent().getParcelableArrayListExtra("imgurls");
        ImagePagerAdapter adapter = new ImagePagerAdapter(this);
        adapter.setAlbums(albums);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based index to a one-based counter: position 2 in a list of 5
                // shows "3/5".
                pageNumText.setText((position + 1) + "/" + albums.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pager.setCurrentItem(position);
        // ViewPager calls onPageSelected only when the current item changes, so opening at page 0
        // would never fire the listener; setting the text here covers the first page shown.
        pageNumText.setText((position + 1) + "/" + albums.size());
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBar(this);
        setLightStatusBar(false);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling does not run after finish
        // and the custom fade.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds one page view per album. The page object it returns is the view itself, which is why
     * isViewFromObject compares by equality and destroyItem removes the object as a view.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        /**
         * Never null: it starts empty and setAlbums only replaces it with a non-null list.
         */
        private List<Album> albums = new ArrayList<>();
        private LayoutInflater inflater;
        private Context context;


        public ImagePagerAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * 此方法用来显示Image
         */
        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            // Inflated with attachToRoot false so the view can be added at a chosen index further
            // down.
            View imageLayout = inflater.inflate(R.layout.item_pager_video, view, false);
            if (imageLayout != null) {
                PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.video_image);
                ImageView imgVideoPlay = (ImageView) imageLayout.findViewById(R.id.img_video_play);
                imageView.setOnPhotoTapListener((tappedView, x, y) -> onPhotoTap(tappedView, x, y));
                final ProgressBar progressBar = new ProgressBar(context);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                progressBar.setLayoutParams(params);
                // The cast requires the item layout's root to be a FrameLayout; the centred
                // LayoutParams above only take effect inside one.
                FrameLayout frameLayout = (FrameLayout) imageLayout;
                frameLayout.addView(progressBar);
                String url;
                // A non-empty image source means a plain picture, so the play button is hidden.
                // Otherwise the item is treated as a video, and its thumbnail is shown with the
                // play button visible.
                if (!TextUtils.isEmpty(albums.get(position).getImages_src())) {
                    imgVideoPlay.setVisibility(View.GONE);
                    url = albums.get(position).getImages_src();
                } else {
                    imgVideoPlay.setVisibility(View.VISIBLE);
                    url = albums.get(position).getThumbnail();
                }
                progressBar.setVisibility(View.VISIBLE);
                // Caches data on disk with DiskCacheStrategy.ALL and requests a tenth-size
                // thumbnail first. The listener hides the spinner on success or failure and
                // returns false, so Glide still puts the result or error into the PhotoView.
                Glide.with(context)
                        .load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(com.norvoria.motherandbaby.R.drawable.ic_image_loading)
                        .thumbnail(0.1f)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(imageView);
                // Each page captures its own position, so the click opens the video of that page's
                // album.
                imgVideoPlay.setOnClickListener(v -> onVideoPlayClick(position, v));
                view.addView(imageLayout, 0);
            }
            return imageLayout;
        }

        /**
         * A tap anywhere on the photo closes the viewer, with a centred fade that differs from the
         * back-key transition.
         */
        private void onPhotoTap(View photoView, float x, float y) {
            finish();
            overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
        }


        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        public void setAlbums(List<Album> albums) {
            if (albums != null)
                this.albums = albums;
        }

        @Override
        public int getCount() {
            return albums == null ? 0 : albums.size();
        }

        /**
         * 点击播放视频
         */
        private void onVideoPlayClick(int postion, View view) {
            // Ignores taps on this view id that ClickThrottle reports as rapid, so a burst of taps
            // starts the player only once.
            if (ClickThrottle.isRapidCall(view.getId())) return;

            Bundle bundle = new Bundle();
            // The player receives the video source and the thumbnail under these two keys;
            // openActivity comes from the base activity.
            bundle.putString("VIDEO_PATH", albums.get(postion).getVideos_src());
            bundle.putString("VIDEO_THUMB_PATH", albums.get(postion).getThumbnail());
            openActivity(VideoPlayerActivity.class, bundle);
        }
    }
}
