/*
 * Plays a single video full screen, taking the video path and cover image path from the launching
 * Intent's extras "VIDEO_PATH" and "VIDEO_THUMB_PATH". onCreate sets fitsSystemWindows before the
 * superclass runs, and initStatusBar makes the status bar transparent. initViews reads the extras,
 * gives the bound player its source and cover, and starts playback at once. onDestroy releases the
 * player, and tapping the image view closes the screen.
 */
package com.norvoria.motherandbaby.module.moments.video;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.util.StatusBarUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;

/**
 * 视频播放页面
 */
public class VideoPlayerActivity extends BaseActivity {
    @BindView(R.id.videoGLSurfaceView)
    JCVideoPlayerStandard videoplayer;
    @BindView(R.id.rl_video_View)
    RelativeLayout rl_video_View;
    @BindView(R.id.img_video_view)
    ImageView img_video_view;
    /**
     * Both paths are overwritten in initViews by getStringExtra, which returns null rather than
     * this empty default when an extra is absent.
     */
    private String videoPath = "";
    private String thumbPath = "";

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTransparent(this,null);
        setLightStatusBar(false);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag is already set while the superclass call
        // runs.
        fitsSystemWindows=false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        videoPath = getIntent().getStringExtra("VIDEO_PATH");
        thumbPath = getIntent().getStringExtra("VIDEO_THUMB_PATH");
        img_video_view.setOnClickListener(this::onBackClick);
        // The player gets its source before the cover is loaded and playback starts.
        videoplayer.setUp(videoPath,false,"");
        videoplayer.setUiShowTp(true);//是否显示标题UI
        videoplayer.loadThumb(thumbPath, true);//显示封面
        videoplayer.startPlay();//开始播放视频
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the bound field is still set.
        videoplayer.release();
        super.onDestroy();
    }
}
