/*
 * Bound service that owns one MediaPlayer and a play queue (musicList), built from lectures,
 * lesson chapters or plain music lists, with each entry tagged by a type number. playState moves
 * through stop, prepare, play and pause: playIndex chooses an entry, prepareMusic resets the
 * player and prepares it asynchronously, onPrepared starts it once audio focus is granted, and
 * onCompletion picks the next step from the type. While playing, a once-a-second task sends the
 * position to the registered PlayerCallback and pauses unbought chapters that pass their audition
 * limit. For lectures (type 1), the start second is kept in preferences and the elapsed time is
 * posted to the server when play ends.
 */
package com.norvoria.motherandbaby.music.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.calvatra.framlib.baseapp.ActivityStack;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.ApiConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.network.OkHttpUtil;
import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.xhxn.CDAudio;
import com.norvoria.motherandbaby.module.tools.lessons.dialog.GlobalDialogActivity;
import com.norvoria.motherandbaby.player.model.PlayMode;
import com.norvoria.motherandbaby.player.service.MusicPlayer;

import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PlayService extends Service implements MediaPlayer.OnCompletionListener {
    private static final String TAG = "Service";

    private AudioFocusHelper audioFocusHelper;

    /**
     * Queue indexed by currentIndex; setChapters builds it one entry per chapter in the same
     * order, so index i here matches chapters index i, which the audition checks rely on.
     */
    private final ArrayList<Music> musicList = new ArrayList<>();

    private final ArrayList<LectureBean> lectures = new ArrayList<>();

    private final ArrayList<CDAudio> cdAudios = new ArrayList<>();

    private final ArrayList<LessonChapter> chapters = new ArrayList<>();

    private Music currentMusic;

    private final IntentFilter becomingNoisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

    private PlayerCallback callback;

    private final Handler handler = new Handler();

    /**
     * Set to null in onDestroy; prepareMusic creates a new one if needed.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    private int currentIndex = 0;

    private int playState = 0; // 0 stop, 1 prepare, 2 play, 3 pause

    /**
     * Returns the service object itself, so clients call its public methods directly.
     */
    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    /**
     * Picks the follow-up by type: 0 and unknown types stop, 2, 4 and 5 follow the play mode
     * through playNext, 1 advances until the last entry, and 3 advances unless the top activity
     * reports it is paused.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (currentMusic == null) {
            stopPlayback();
            return;
        }
        if (currentMusic.getType() == 0) {
            stopPlayback();
            return;
        }
        if (currentMusic.getType() == 2 || currentMusic.getType() == 4 || currentMusic.getType() == 5) {
            playNext();
            return;
        }
        if (currentMusic.getType() == 1) {
            // With 3 entries and currentIndex 2, playback stops instead of wrapping.
            if (currentIndex >= musicList.size() - 1) {//最后一首
                stopPlayback();
            } else {
                playIndex(currentIndex +1);
            }
            return;
        }
        if (currentMusic.getType() == 3) {//育胎课程定制播放
            // When the top BaseActivity is paused, playback stops and a dialog opens for the
            // finished chapter, carrying its answer flag. Otherwise index + 1 is played, and
            // playIndex wraps the last chapter back to 0.
            if (ActivityStack.getInstance().getTopActivity() instanceof BaseActivity && ((BaseActivity) ActivityStack.getInstance().getTopActivity()).isPaused()) {
                stopPlayback();
                GlobalDialogActivity.start(ActivityStack.getInstance().getTopActivity(), musicList.get(currentIndex), currentIndex, musicList.get(currentIndex).getAnswer_falg());//弹答题
            } else {
                playIndex(currentIndex +1);
            }
            return;
        }
        stopPlayback();
    }

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(MediaPlayer mp) {
            // If stopPlayback or togglePlayPause ran during preparation, the state is no longer 1,
            // so the prepared player is not started.
            if (isPreparing()) {
                startPlayback();
            }
        }
    };
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            if (callback != null) {
                callback.onBufferingUpdate(percent);
            }
        }
    };

    private void prepareMusic(Music music) {
        // Calls pause on the separate MusicPlayer singleton before loading this track.
        MusicPlayer.getInstance().pause();
        currentMusic = music;
        try {
            // Recreated after onDestroy has nulled it; the completion listener must be attached
            // again on the new instance.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnCompletionListener(this);
            }
            // reset returns a used player to idle, which setDataSource requires.
            mediaPlayer.reset();
            // A type 2 track plays from the local music directory when a file named after its
            // title exists there; every other case streams audio_src.
            if (music.getType() == 2 && FileUtils.isFileExists(FileUtils.getMusicDir(PlayService.this) + FileUtils.getMusicFileName(music.getTitle()))) {
                mediaPlayer.setDataSource(FileUtils.getMusicDir(PlayService.this) + FileUtils.getMusicFileName(music.getTitle()));
            } else {
                mediaPlayer.setDataSource(music.getAudio_src());
            }
            mediaPlayer.prepareAsync();
            playState = 1;
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);

            if (callback != null) {
                callback.onMusicChanged(music);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the start second saved by startPlayback and clears it first, so a later call cannot
     * report it twice. The time is reported only if it exceeds 30 and is below the track duration:
     * saved 1000 and now 1100 gives 100, which is reported if the duration is above 100.
     */
    private void recordLecturePreTime() {
        long preTime = PrefsUtils.getLong("lecture_pre_time");
        if (preTime > 0) {
            long second = System.currentTimeMillis() / 1000 - preTime;
            PrefsUtils.putLong("lecture_pre_time", 0L);
            if (second > 30 && second < currentMusic.getDuration()) {
                reportPlayTime(second);
            }
        }
    }

    /**
     * Posts the track id and elapsed seconds as form fields; the response and any failure are
     * ignored.
     */
    private void reportPlayTime(long second) {
        //添加上报
        FormBodys formBodys = new FormBodys.Builder()
                .add("course_id", String.valueOf(currentMusic.getMusic_id()))
                .add("second", String.valueOf(second))
                .build();
        OkHttpUtil.getInstance("member").postBody(ApiConfig.getNewsServerDomain() + "member/tool/v1/education/play", formBodys, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {

            }
        });
    }

    /**
     * Reposts itself every second on each run, even when not playing, until pause removes it;
     * startPlayback posts it again.
     */
    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (isPlaying() && callback != null && mediaPlayer != null) {
                callback.onPlaybackProgress(mediaPlayer.getCurrentPosition());
                // Applies to type 3 chapters with buy_flag 0 and audition_flag 1: with
                // audition_tips_duration 60, a position of 61500 ms gives 61, which is at least
                // 60, so playback pauses.
                if (getCurrentMusic().getType() == 3 && chapters.get(getCurrentIndex()).getBuy_flag() == 0 && chapters.get(getCurrentIndex()).getAudition_flag() == 1 && mediaPlayer.getCurrentPosition() / 1000 >= chapters.get(getCurrentIndex()).getAudition_tips_duration()) {
                    if (ActivityStack.getInstance().getTopActivity() instanceof BaseActivity && ((BaseActivity) ActivityStack.getInstance().getTopActivity()).isPaused()) {
                        GlobalDialogActivity.start(ActivityStack.getInstance().getTopActivity(), musicList.get(currentIndex), currentIndex, 6);//弹框
                    }
                    // pause moves the state to 3, so later runs skip this check until playback
                    // resumes.
                    pause();
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate: " + this.getClass().getSimpleName());
        audioFocusHelper = new AudioFocusHelper(this);
        mediaPlayer.setOnCompletionListener(this);
        // Binds the SleepTimer singleton to this service and its main-thread handler; each tick is
        // forwarded to the current callback, if one is set.
        SleepTimer.getInstance().init(this, handler, new Callback<Long>() {
            @Override
            public void accept(Long value) {
                if (callback != null) {
                    callback.onTimerTick(value);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // The player is reset and released, then set to null so that null checks elsewhere skip
        // it.
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
        audioFocusHelper.release();
        // Clears the stored lecture start so a stale value is not reported by a later service
        // instance.
        PrefsUtils.putLong("lecture_pre_time", 0L);
        //释放播放信息
        Dapplication.setPlayService(null);
        super.onDestroy();
        Intent intent = new Intent(AppConstants.ACTION_PLAY_SERVICE_DESTROYED);
        sendBroadcast(intent);
        Log.i(TAG, "onDestroy: " + this.getClass().getSimpleName());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent, hence the null
        // checks.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            switch (action) {
                case "com.norvoria.motherandbaby.music.ACTION_MEDIA_NEXT":
                    playNext();
                    break;
                case "com.norvoria.motherandbaby.music.ACTION_MEDIA_PLAY_PAUSE":
                    togglePlayPause();
                    break;
                case "com.norvoria.motherandbaby.music.ACTION_MEDIA_PREVIOUS":
                    playPrevious();
                    break;
            }
        }
        // Maps three action strings to next, play/pause and previous.
        return START_STICKY;
    }

    public boolean isStopped() {
        return playState == 0;
    }

    public boolean isPaused() {
        return playState == 3;
    }

    public boolean isPlaying() {
        return playState == 2;
    }

    public boolean isPreparing() {
        return playState == 1;
    }

    /**
     * Stops playback, cancels the sleep timer, then stops the service.
     */
    public void shutdown() {
        stopPlayback();
        SleepTimer.getInstance().cancel();
        stopSelf();
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Music> getMusicList() {
        return musicList;
    }

    public ArrayList<LectureBean> getLectures() {
        return lectures;
    }

    public ArrayList<LessonChapter> getChapters() {
        return chapters;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Seeks only when the player has loaded media (playing or paused), then runs the audition
     * check on the target position at once instead of waiting for the next progress tick.
     */
    public void seekTo(int position) {
        if (isPlaying() || isPaused()) {
            mediaPlayer.seekTo(position);
            if (callback != null) {
                callback.onPlaybackProgress(position);
                if (getCurrentMusic().getType() == 3 && chapters.get(getCurrentIndex()).getBuy_flag() == 0 && chapters.get(getCurrentIndex()).getAudition_flag() == 1 && position / 1000 >= chapters.get(getCurrentIndex()).getAudition_tips_duration()) {
                    if (ActivityStack.getInstance().getTopActivity() instanceof BaseActivity && ((BaseActivity) ActivityStack.getInstance().getTopActivity()).isPaused()) {
                        GlobalDialogActivity.start(ActivityStack.getInstance().getTopActivity(), musicList.get(currentIndex), currentIndex, 6);//弹框
                    }
                    pause();
                }
            }
        }
    }

    /**
     * Acts only from the playing state. For lectures it reports the elapsed listening time, and it
     * stops the progress task.
     */
    public void pause() {
        if (!isPlaying()) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        if (currentMusic != null && currentMusic.getType() == 1) {
            recordLecturePreTime();
        }
        playState = 3;
        handler.removeCallbacks(progressTask);

        if (callback != null) {
            callback.onPaused();
        }
    }

    /**
     * Resumes from paused or starts from preparing. If focus is refused, nothing starts and the
     * state stays 1 or 3.
     */
    void startPlayback() {
        if (!isPreparing() && !isPaused()) {
            return;
        }
        if (currentMusic.getType() == 1) {
            // Stores the start in seconds; recordLecturePreTime subtracts it from the time when
            // play ends.
            PrefsUtils.putLong("lecture_pre_time", System.currentTimeMillis() / 1000);
        }
        if (mediaPlayer != null) {
            boolean granted = audioFocusHelper.requestFocus();
            if (granted) {
                mediaPlayer.start();
                playState = 2;
                handler.post(progressTask);
                if (callback != null) {
                    callback.onStarted();
                }
            }
        }
    }

    public void stopPlayback() {
        if (isStopped()) {
            return;
        }
        // pause runs first so lecture time is reported and the progress task removed; from
        // preparing it returns early and reset cancels the preparation.
        pause();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        playState = 0;
    }

    /**
     * For chapters, the last entry shows a toast and stops here. Otherwise the stored play mode
     * picks a random entry, the same entry, or the next one, and playIndex wraps past the end to
     * 0.
     */
    public void playNext() {
        if (musicList.isEmpty()) {
            return;
        }

        if (currentIndex == musicList.size() - 1) {//最后一节
            if (currentMusic != null && currentMusic.getType() == 3) {
                ToastUtils.showToast("已经是最后一节了~");
                return;
            }
        }
        // Read from preferences on every call, so a mode change applies to the next skip.
        PlayMode mode = PlayMode.fromValue(PrefsUtils.getInt("music_play_mode"));
        switch (mode) {
            case SHUFFLE:
                currentIndex = new Random().nextInt(musicList.size());
                playIndex(currentIndex);
                break;
            case SINGLE:
                playIndex(currentIndex);
                break;
            default:
                playIndex(currentIndex + 1);
                break;
        }
    }

    /**
     * Mirrors playNext; index - 1 from 0 reaches playIndex as -1, which wraps to the last entry
     * for non-chapter queues.
     */
    public void playPrevious() {
        if (musicList.isEmpty()) {
            return;
        }
        if (currentIndex == 0) {//第一节 ,cd音频没有此判断
            if (currentMusic != null && currentMusic.getType() == 3) {
                ToastUtils.showToast("已经是第一节了~");
                return;
            }
        }
        PlayMode mode = PlayMode.fromValue(PrefsUtils.getInt("music_play_mode"));
        switch (mode) {
            case SHUFFLE:
                currentIndex = new Random().nextInt(musicList.size());
                playIndex(currentIndex);
                break;
            case SINGLE:
                playIndex(currentIndex);
                break;
            default:
                playIndex(currentIndex - 1);
                break;
        }
    }

    /**
     * Replaces the stored lectures and rebuilds the queue as type 1 entries; currentIndex and the
     * current playback are left as they are.
     */
    public void setLectures(List<LectureBean> lectures) {
        if (this.lectures != null && this.lectures.size() > 0) {
            this.lectures.clear();
        }
        this.lectures.addAll(lectures);
        musicList.clear();
        for (LectureBean lecture : lectures) {
            Music music = new Music();
            music.setType(1);
            music.setMusic_id(lecture.getCourse_id());
            music.setTitle(lecture.getTitle());
            music.setAudio_src(lecture.getAudios_src());
            music.setDuration(lecture.getDuration());
            music.setBonus(lecture.getBonus());
            music.setImage_src(lecture.getImages_src());
            music.setArtist(lecture.getTeacher() != null ? lecture.getTeacher().getName() : "张三");
            musicList.add(music);
        }
    }

    /**
     * One type 3 entry per chapter, in list order, keeping musicList and chapters aligned by
     * index.
     */
    public void setChapters(List<LessonChapter> lessons) {
        if (chapters != null && chapters.size() > 0) {
            chapters.clear();
        }
        chapters.addAll(lessons);
        musicList.clear();
        for (LessonChapter lecture : lessons) {
            Music music = new Music();
            music.setType(3);//育胎课程定制播放
            music.setMusic_id(lecture.getChapter_id());
            music.setAlbumId(lecture.getCourse_id());
            music.setArtist(lecture.getTeacher_name());
            music.setTitle(lecture.getTitle());
            music.setAudio_src(lecture.getFile_src());
            music.setImage_src(lecture.getImages_src());
            music.setDuration(lecture.getDuration());
            music.setCurrency(lecture.getCurrency());
            music.setAnswer_falg(lecture.getAnswer_flag());
            musicList.add(music);
        }
    }

    /**
     * Same rebuild as setLectures, but copies only id, title, audio source and duration.
     */
    public void loadLectures(List<LectureBean> lectures) {
        if (!musicList.isEmpty()) {
            musicList.clear();
        }
        if (!this.lectures.isEmpty()) {
            this.lectures.clear();
        }
        this.lectures.addAll(lectures);
        for (LectureBean lecture : lectures) {
            Music music = new Music();
            music.setType(1);
            music.setMusic_id(lecture.getCourse_id());
            music.setTitle(lecture.getTitle());
            music.setAudio_src(lecture.getAudios_src());
            music.setDuration(lecture.getDuration());
            musicList.add(music);
        }
    }

    /**
     * 加载音乐列表
     */
    public void loadMusicList(ArrayList<Music> musicArray, int type) {
        if (musicArray != null && musicArray.size() > 0) {
            if (!musicList.isEmpty()) {
                musicList.clear();
            }
            if (!lectures.isEmpty()) {
                musicList.clear();
            }
            for (Music music : musicArray) {
                music.setType(type);
                musicList.add(music);
            }
        }
    }

    /**
     * After this, togglePlayPause from the stopped state calls playIndex(0), which returns at once
     * on the empty queue.
     */
    public void resetPlayer() {
        stopPlayback();
        musicList.clear();
        lectures.clear();
        currentMusic = null;
        currentIndex = 0;
    }

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    public PlayerCallback getCallback() {
        return callback;
    }

    /**
     * Returns 0 unless the player has loaded media; getPlayerPosition below reads the player in
     * any state.
     */
    public long getPlaybackPosition() {
        if (isPlaying() || isPaused()) {
            return mediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    public int getPlayerPosition() {
        if (mediaPlayer != null)
            return mediaPlayer.getCurrentPosition();
        else
            return 0;
    }

    public Music getCurrentMusic() {
        return currentMusic;
    }

    /**
     * Wraps out-of-range indices: with 4 entries, -1 becomes 3 and 4 becomes 0.
     */
    public void playIndex(int index) {
        if (musicList.isEmpty()) {
            return;
        }
        if (index < 0) {
            index = musicList.size() - 1;
        } else if (index >= musicList.size()) {
            index = 0;
        }
        // A lecture or chapter with no audio source opens a dialog (mode 3 for lectures, 5 for
        // chapters) if the top activity is paused, then pauses and returns without changing
        // currentIndex.
        if (musicList.get(index).getType() == 1 || musicList.get(index).getType() == 3) {
            if (TextUtils.isEmpty(musicList.get(index).getAudio_src())) {
                if (ActivityStack.getInstance().getTopActivity() instanceof BaseActivity && ((BaseActivity) ActivityStack.getInstance().getTopActivity()).isPaused()) {
                    GlobalDialogActivity.start(ActivityStack.getInstance().getTopActivity(), musicList.get(index), index, musicList.get(index).getType() == 1 ? 3 : 5);//弹框
                }
                pause();
                return;
            }
        }
        currentIndex = index;

        Music music = musicList.get(index);
        PrefsUtils.putLong("music_current_id", music.getMusic_id());

        // currentMusic still refers to the outgoing track here, because prepareMusic replaces it
        // only on the next line.
        if (currentMusic != null && currentMusic.getType() == 1) {
            recordLecturePreTime();
        }

        prepareMusic(music);
    }

    /**
     * Preparing cancels, playing pauses, paused resumes, and stopped replays the entry at
     * currentIndex.
     */
    public void togglePlayPause() {
        if (isPreparing()) {
            stopPlayback();
        } else if (isPlaying()) {
            pause();
        } else if (isPaused()) {
            startPlayback();
        } else {
            //两种情况，一种已经正常播放完毕，另一种是点播才开始播放
            playIndex(getCurrentIndex());
        }
    }
}
