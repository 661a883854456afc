/*
 * A mini player bar that mirrors and controls the app-wide PlayService, showing the current track
 * title and play state, with close, previous, next and play buttons. The service comes either from
 * Dapplication, through show(), onRightClick() or bindPlayService(), or from setPlayService().
 * Until a service with a current track is set, every button except close returns without acting.
 * show() and onRightClick() register this view as the service callback, so track changes and start
 * and pause events flow back into the title and the play button. Button presses and track loads
 * are also reported to an optional PlayerViewListener.
 */
package com.norvoria.motherandbaby.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.listener.OnActionClickListener;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.entity.tools.xhxn.CDAudio;
import com.norvoria.motherandbaby.module.tools.education.activity.EducationPlayActivity;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureDetailActivity;
import com.norvoria.motherandbaby.module.tools.lessons.activity.LessonPlayActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnPlayActivity;
import com.norvoria.motherandbaby.music.service.PlayService;
import com.norvoria.motherandbaby.music.service.PlayerCallback;

import java.util.ArrayList;

public class MyPopPalyerView extends RelativeLayout implements PlayerCallback, OnActionClickListener {

    private RelativeLayout controlLayout;
    private ImageView closeButton;
    private TextView musicNameText;
    private ImageView nextButton;
    private ImageView playButton;
    private ImageView previousButton;
    private PlayerViewListener palyerViewListener = null;
    /**
     * Stays null until one of the binding methods supplies it, so each button checks it.
     */
    private PlayService playService = null;
    /**
     * Kept so openActivity can start screens from this view.
     */
    private Context context;

    /**
     * Callbacks to the host. onPlayToggled receives 0 when a type-0 track is restarted from its
     * index, and 1 when play and pause are toggled.
     */
    public interface PlayerViewListener {
        void onPlayToggled(int status);

        void onCloseClicked();

        void onPreviousClicked();

        void onTrackLoaded();

        void onNextClicked();
    }

    public MyPopPalyerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout is inflated into this view so that bindViews can find the children.
        // bindActions depends on those fields, so it must run after bindViews.
        inflate(context, R.layout.include_layout_mini_player, this);
        bindViews();
        bindActions();
    }

    public MyPopPalyerView(Context context) {
        // This constructor skips inflation and binding, so all the view fields stay null. Of the
        // setters, only setMusicStatus checks for that.
        super(context, null);
        this.context = context;
    }

    private void bindViews() {
        controlLayout = (RelativeLayout) findViewById(R.id.mini_player_control);
        closeButton = (ImageView) findViewById(R.id.img_mini_player_close);
        musicNameText = (TextView) findViewById(R.id.tv_mini_player_music_name);
        nextButton = (ImageView) findViewById(R.id.img_mini_player_next);
        playButton = (ImageView) findViewById(R.id.img_mini_player_play);
        previousButton = (ImageView) findViewById(R.id.img_mini_player_pre);
    }

    private void bindActions() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar is hidden even when no service is bound; the player reset and the host
                // notification happen only when their objects exist.
                setVisibility(View.GONE);
                if (playService != null) playService.resetPlayer();
                if (palyerViewListener != null) palyerViewListener.onCloseClicked();
            }
        });

        nextButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Next and previous advance the service first and notify the host afterwards.
                if (playService == null || playService.getCurrentMusic() == null) return;
                playService.playNext();
                if (palyerViewListener != null) palyerViewListener.onNextClicked();
            }
        });

        previousButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                if (playService == null || playService.getCurrentMusic() == null) return;
                playService.playPrevious();
                if (palyerViewListener != null) palyerViewListener.onPreviousClicked();
            }
        });

        /**跳转事件*/
        controlLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // The screen that opens depends on the current track's type. Type 1 opens the
                // lecture detail with the track id, 2 opens the education player, 3 opens the
                // lesson player with chapters and media type 1, and 4 opens the xhxn player. Any
                // other type, including 0, opens nothing.
                if (playService == null || playService.getCurrentMusic() == null) return;

                if (playService.getCurrentMusic().getType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("INP_COURSE_ID", playService.getCurrentMusic().getMusic_id());
                    bundle.putParcelableArrayList("INP_COURSE_LIST", playService.getLectures());
                    openActivity(LectureDetailActivity.class, bundle);
                } else if (playService.getCurrentMusic().getType() == 2) {
                    Bundle data = new Bundle();
                    data.putInt("INP_MUSIC_POSITION", playService.getCurrentIndex());
                    data.putParcelableArrayList("INP_MUSIC_DATA", playService.getMusicList());
                    openActivity(EducationPlayActivity.class, data);
                } else if (playService.getCurrentMusic().getType() == 3) {
                    Bundle data = new Bundle();
                    int music_index = playService.getCurrentIndex();
                    data.putInt("POSITION_DATA", music_index);
                    data.putParcelableArrayList("MEDIA_DATA", playService.getChapters());
                    data.putInt("MEDIA_TYPE", 1);
                    openActivity(LessonPlayActivity.class, data);
                } else if (playService.getCurrentMusic().getType() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("INP_MUSIC_POSITION", playService.getCurrentIndex());
                    // Each Music is copied field by field into a CDAudio, keeping the list order
                    // so the passed index still points at the current track. Note the mapping:
                    // music_id becomes the track id, title becomes the name, and description
                    // becomes the title.
                    ArrayList<Music> musicList = playService.getMusicList();
                    int size = musicList.size();
                    ArrayList<CDAudio> cdAudios = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        CDAudio cdAudio = new CDAudio();
                        Music music = musicList.get(i);
                        cdAudio.setCd_track_id(music.getMusic_id());
                        cdAudio.setName(music.getTitle());
                        cdAudio.setTitle(music.getDescription());
                        cdAudio.setMusic_src(music.getAudio_src());
                        cdAudio.setDuration(music.getDuration());
                        cdAudio.setMusic_image_src(music.getImage_src());
                        cdAudios.add(cdAudio);
                    }
                    bundle.putParcelableArrayList("INP_MUSIC_DATA", cdAudios);
                    openActivity(XhxnPlayActivity.class, bundle);
                }
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playService == null || playService.getCurrentMusic() == null) return;

                // A type-0 track is replayed at the current index, and the button is marked as
                // playing without asking the service. Other types toggle playback and then read
                // isPlaying for the real state.
                if (playService.getCurrentMusic().getType() == 0) {
                    playService.playIndex(playService.getCurrentIndex());
                    setMusicStatus(true);
                    if (palyerViewListener != null) palyerViewListener.onPlayToggled(0);
                } else {
                    playService.togglePlayPause();
                    setMusicStatus(playService.isPlaying());
                    if (palyerViewListener != null) palyerViewListener.onPlayToggled(1);
                }
            }
        });
    }

    private void openActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, clz);
        // A null bundle still opens the screen, just without extras.
        if (bundle != null) intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onPaused() {
        setMusicStatus(false);
    }

    @Override
    public void onMusicChanged(Music music) {
        // The title comes from the track passed in, so that track must not be null.
        setMusicName(music.getTitle());
        if (palyerViewListener != null) palyerViewListener.onTrackLoaded();
    }

    @Override
    public void onStarted() {
        setMusicStatus(true);
    }

    /**
     * The timer, buffering and progress events are ignored by this bar.
     */
    @Override
    public void onTimerTick(long countUpMillis) {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onPlaybackProgress(int progress) {
    }

    @Override
    public void onRightClick() {
        // Unlike show(), this always fetches the service again and does not register with
        // Dapplication.
        playService = Dapplication.getPlayService();
        if (playService == null || playService.getMusicList().size() <= 0) {
            setVisibility(GONE);
            return;
        }
        playService.setCallback(this);
        setVisibility(View.VISIBLE);
        // The track is looked up by index in the music list rather than through getCurrentMusic,
        // so the current index must lie within the list.
        Music currentMusic = playService.getMusicList().get(playService.getCurrentIndex());
        refreshTrack(currentMusic);
    }

    @Override
    public void onLeftClick() {

    }

    public PlayerViewListener getPalyerViewListener() {
        return palyerViewListener;
    }

    public PlayService getPlayService() {
        return playService;
    }

    public void setMusicName(String musicName) {
        musicNameText.setText(musicName);
    }

    /**
     * Play state is shown through the selected flag. The null check lets this run before the views
     * are bound.
     */
    public void setMusicStatus(boolean isMusicPlaying) {
        if (playButton != null) {
            playButton.setSelected(isMusicPlaying);
        }
    }

    public void setPalyerViewListener(PlayerViewListener palyerViewListener) {
        this.palyerViewListener = palyerViewListener;
    }

    public void setPlayService(PlayService playService) {
        this.playService = playService;
    }

    public void bindPlayService() {
        // This only fetches the service and does not register the callback, so service events
        // reach the bar only after show() or onRightClick().
        playService = Dapplication.getPlayService();
    }

    public void refreshTrack(Music music) {
        // A type-0 track always shows as paused, whatever the service reports. With no service or
        // no current track, the play state is left as it is and only the title changes.
        if (playService != null && playService.getCurrentMusic() != null) {
            if (playService.getCurrentMusic().getType() == 0) {
                setMusicStatus(false);
            } else {
                setMusicStatus(playService.isPlaying());
            }
        }
        setMusicName(music.getTitle());
    }

    /**
     * 显示mini浮窗
     */
    public void show() {
        // The registration happens before any check, so it takes effect even when the bar ends up
        // hidden.
        Dapplication.setActionClickListener(this);
        // A service set earlier is kept; Dapplication is asked only when none is set.
        if (playService == null) {
            playService = Dapplication.getPlayService();
        }
        if (playService == null || playService.getMusicList().size() <= 0) {
            setVisibility(GONE);
            return;
        }
        playService.setCallback(this);
        setVisibility(View.VISIBLE);
        Music currentMusic = playService.getMusicList().get(playService.getCurrentIndex());
        refreshTrack(currentMusic);
    }
}
