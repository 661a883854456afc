/*
 * Plays one video passed in the "XHXN_VIDEO_BEAN" extra in a full-screen player. The player
 * reports when its controls show or hide, and the back bar follows. On destroy it releases this
 * player and then all videos.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.StatusBarUtils;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnVideoBean;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayer;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;

public class XhxnVideoPlayActivity extends BaseActivity {
    @BindView(R.id.jc_ps)
    JCVideoPlayerStandard jc_ps;
    @BindView(R.id.rl_xhxn_video_back)
    RelativeLayout rl_xhxn_video_back;
    @BindView(R.id.img_xhxn_video_back)
    ImageView img_xhxn_video_back;
    private XhXnVideoBean videoBean = null;

    private void setBackVisible(boolean isVisible) {
        rl_xhxn_video_back.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initViews() {
        img_xhxn_video_back.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        // With no bean, the player is never set up and only the back button works.
        videoBean = getIntent().getParcelableExtra("XHXN_VIDEO_BEAN");
        if (videoBean != null) {
            // Ties the back bar's visibility to the player's control overlay.
            jc_ps.setXhxnClick(isVisible -> setBackVisible(isVisible));
            jc_ps.setUiShowTp(true);
            jc_ps.setUp(videoBean.getVideo_src(), true, "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_xhxn_video_play;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initStatusBar() {
        // Uses a black status bar to match the video background.
        StatusBarUtils.setStatusBarColor(this, AppColors.BLACK);
        setLightStatusBar(false);
    }

    @Override
    protected void onDestroy() {
        // This player is released only when it reports an active play state; releaseAllVideos
        // still runs afterwards in every case.
        if (jc_ps != null && jc_ps.getPlayState()) {
            jc_ps.release();
        }
        JCVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }
}
