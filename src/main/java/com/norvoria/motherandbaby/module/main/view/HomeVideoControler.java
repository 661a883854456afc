/*
 * Shows one home video card, with its title, duration, thumbnail and like state; a tap either
 * likes the video or opens the detail screen. onViewCreated binds the views and attaches the click
 * listeners. onDataBound stores the video and fills the views. updatePraise writes a new like flag
 * and count into the stored video and into the views. A like tap is only passed to the
 * PraiseListener, and the card changes only when updatePraise is called.
 */
package com.norvoria.motherandbaby.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvatra.framlib.base.BaseComponent;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.main.HomeVideo;
import com.norvoria.motherandbaby.module.home.activity.HomeVideoDetailActivity;

public class HomeVideoControler extends BaseComponent<HomeVideo> {
    @BindView(R.id.tv_home_video_title)
    TextView tv_home_video_title;
    @BindView(R.id.tv_home_video_time)
    TextView tv_home_video_time;
    @BindView(R.id.ll_praise_home_video)
    LinearLayout ll_praise_home_video;
    @BindView(R.id.img_praise_home_video)
    ImageView img_praise_home_video;
    @BindView(R.id.tv_praise_home_video_num)
    TextView tv_praise_home_video_num;
    @BindView(R.id.img_home_video_thum)
    ImageView img_home_video_thum;
    @BindView(R.id.img_home_video_play)
    ImageView img_home_video_play;
    @BindView(R.id.rl_home_video)
    RelativeLayout rl_home_video;

    /**
     * Callback for the like button. This class does not change the like state itself when it
     * fires.
     */
    public interface PraiseListener {
        void onPraiseClick();
    }

    /**
     * Set in onDataBound and used by both updatePraise and the click handler, so both need a bound
     * video first.
     */
    private HomeVideo video;
    private PraiseListener praiseListener;
    private Context mContext;
    private Activity mActivity;

    public HomeVideoControler(Context context, Activity activity, PraiseListener praiseListener) {
        super(context,activity);
        this.mContext = context;
        this.mActivity = activity;
        this.praiseListener = praiseListener;
    }

    private void bindVideoInfo() {
        tv_home_video_title.setText(video.getTitle());
        // The duration is scaled by 1000 before formatting; for example, 90 is passed as 90000.
        String times = AppTimeInfo.formatDuration(video.getDuration() * 1000);
        tv_home_video_time.setText(times);
        tv_home_video_time.setVisibility(View.VISIBLE);

        ImageLoader.loadImageWithTransform(mContext, img_home_video_thum, video.getImages_src(), 20);

        // Routed through updatePraise so the views and the stored video are set by one path.
        updatePraise(video.getPraise_flag(), video.getPraise_count());
    }

    @Override
    protected void onViewCreated(View view) {
        ButterKnife.bind(this, view);
        // Three separate listener instances share one switch on the view id.
        rl_home_video.setOnClickListener(new VideoClickListener());
        ll_praise_home_video.setOnClickListener(new VideoClickListener());
        tv_home_video_title.setOnClickListener(new VideoClickListener());
    }

    @Override
    public void startActivityWithExtras(Class activityClass, Bundle extrasData) {
        // Uses the context field from BaseComponent, not mContext, and adds extras only when a
        // bundle is given.
        Intent intent = new Intent(context, activityClass);
        if (extrasData != null) intent.putExtras(extrasData);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_video_controler;
    }

    public void updatePraise(int flag, int count) {
        video.setPraise_flag(flag);
        video.setPraise_count(count);
        // Only flag 1 shows the like image as selected; any other value shows it unselected.
        img_praise_home_video.setSelected(flag == 1);
        tv_praise_home_video_num.setText(String.valueOf(count));
    }

    @Override
    protected void onDataBound(HomeVideo homeVideo) {
        this.video = homeVideo;
        bindVideoInfo();
    }

    public class VideoClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View view) {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                // With a null listener, a like tap does nothing.
                case R.id.ll_praise_home_video:
                    if (praiseListener != null) praiseListener.onPraiseClick();
                    break;
                case R.id.rl_home_video:
                case R.id.tv_home_video_title:
                    // The video goes to the detail screen as a Parcelable under the key
                    // HOME_VIDEO.
                    bundle.putParcelable("HOME_VIDEO", video);
                    startActivityWithExtras(HomeVideoDetailActivity.class, bundle);
                    break;
                default:
                    break;
            }
        }
    }
}
