/*
 * Wraps one Android MediaPlayer behind a lazily created shared instance and runs player commands
 * on a background HandlerThread. The play, setSurface and release methods post messages with codes
 * 0, 1 and 2 to PlayerHandler, which rebuilds the player, attaches a surface to it, or releases it
 * on that thread. MediaPlayer callbacks arrive on this object. It records the video size and
 * reposts each event through mainHandler to the current PlayerListener. An event that is handled
 * while no listener is set is dropped.
 */
package com.calvatra.framlib.video;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class VideoPlayerManager implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnInfoListener {

    public static String TAG = "JCVideoPlayer";

    /**
     * Created on the first getInstance call. PlayerHandler's surface case also reaches the player
     * through it.
     */
    private static VideoPlayerManager instance = null;

    /**
     * Replaced with a fresh player on every play message. Callers of getMediaPlayer get whichever
     * player is current at that moment.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private PlayerListener listener;
    /**
     * Only stored and returned. Player events from this class go to listener, never to this one.
     */
    private PlayerListener backupListener;
    /**
     * Both sizes are reset to 0 when a play message is handled and are refilled in
     * onVideoSizeChanged.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Only kept for callers. This class never reads or changes it itself.
     */
    private int playState;

    /**
     * mainHandler delivers listener callbacks. messageHandler runs player commands on
     * handlerThread's looper.
     */
    Handler mainHandler;
    HandlerThread handlerThread;
    PlayerHandler messageHandler;

    /**
     * A Handler built with no Looper binds to the calling thread's Looper, so listener callbacks
     * run on whichever thread constructs the manager. That thread must already have a Looper.
     */
    public VideoPlayerManager() {
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        messageHandler = new PlayerHandler(handlerThread.getLooper());
        mainHandler = new Handler();
    }

    public static VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public PlayerListener getBackupListener() {
        return backupListener;
    }

    public int getPlayState() {
        return playState;
    }

    public PlayerListener getListener() {
        return listener;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * A null or empty url is ignored. Otherwise the call returns at once, and the player is set up
     * later on the handler thread.
     */
    public void play(String url, Map<String, String> mapHeadData, boolean looping) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Message message = new Message();
        message.what = 0;
        message.obj = new PlaySource(url, mapHeadData, looping);
        messageHandler.sendMessage(message);
    }

    /**
     * The field still points at the released player. A later play message releases it again before
     * creating a new one.
     */
    public void release() {
        Message message = new Message();
        message.what = 2;
        messageHandler.sendMessage(message);
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * percent is final so the posted Runnable can carry it to the listener.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBufferingUpdate(percent);
                }
            }
        });

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlaybackComplete();
                }
            }
        });

    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call
     * onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(what, extra);
                }
            }
        });
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, final int what, final int extra) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInfo(what, extra);
                }
            }
        });
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPrepared();
                }
            }
        });

    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSeekComplete();
                }
            }
        });
    }

    /**
     * The sizes are read from mp and stored before posting. A listener that calls getVideoWidth or
     * getVideoHeight inside onVideoSizeChanged therefore sees the new values.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoSizeChanged();
                }
            }
        });
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    /**
     * Runs on the handler thread. A null surface detaches output, and a surface that is not valid
     * is ignored.
     */
    public void setSurface(Surface surface) {
        Message message = new Message();
        message.what = 1;
        message.obj = surface;
        messageHandler.sendMessage(message);
    }

    public void setBackupListener(PlayerListener backupListener) {
        this.backupListener = backupListener;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Applied directly on the caller's thread to the current player. The left and right volumes
     * are 0 for muted and 1 for full.
     */
    public void setMuted(boolean muted) {
        if (muted) {
            mediaPlayer.setVolume(0, 0);
        } else {
            mediaPlayer.setVolume(1, 1);
        }

    }

    /**
     * Carries play's arguments to the handler thread inside the message.
     */
    private class PlaySource {
        PlaySource(String url, Map<String, String> headers, boolean looping) {
            this.url = url;
            this.headers = headers;
            this.looping = looping;
        }
        String url;
        Map<String, String> headers;
        boolean looping;
    }

    public class PlayerHandler extends Handler {

        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The old player is released first, so only one player is alive at a time. All
                // listeners are attached before prepareAsync so that no event is missed. Any
                // exception is only printed, which leaves the new player unprepared.
                case 0:
                    try {
                        videoWidth = 0;
                        videoHeight = 0;
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // setDataSource(String, Map) is looked up reflectively to pass request headers
                        Method setDataSource = MediaPlayer.class
                                .getDeclaredMethod("setDataSource", String.class,
                                        Map.class);
                        setDataSource.invoke(mediaPlayer, ((PlaySource) msg.obj).url, ((PlaySource) msg.obj).headers);
                        mediaPlayer.setLooping(((PlaySource) msg.obj).looping);
                        mediaPlayer.setOnPreparedListener(VideoPlayerManager.this);
                        mediaPlayer.setOnCompletionListener(VideoPlayerManager.this);
                        mediaPlayer.setOnBufferingUpdateListener(VideoPlayerManager.this);
                        mediaPlayer.setScreenOnWhilePlaying(true);
                        mediaPlayer.setOnSeekCompleteListener(VideoPlayerManager.this);
                        mediaPlayer.setOnErrorListener(VideoPlayerManager.this);
                        mediaPlayer.setOnInfoListener(VideoPlayerManager.this);
                        mediaPlayer.setOnVideoSizeChangedListener(VideoPlayerManager.this);
                        // Preparation is asynchronous. Playback can start only after onPrepared
                        // reaches the listener.
                        mediaPlayer.prepareAsync();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Only the shared instance's player gets the surface.
                case 1:
                    if (msg.obj == null) {
                        try {
                            getInstance().getMediaPlayer().setSurface(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Surface surface = (Surface) msg.obj;
                        if (surface.isValid()) {
                            try {
                                getInstance().getMediaPlayer().setSurface(surface);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                // Frees the current player without creating a replacement.
                case 2:
                    mediaPlayer.release();
                    break;
            }
        }
    }

    /**
     * This class calls only onPrepared, onPlaybackComplete, onBufferingUpdate, onSeekComplete,
     * onError, onInfo and onVideoSizeChanged.
     */
    public interface PlayerListener {
        void onStateChanged();

        void onPrepared();

        void onPlaybackComplete();

        void onBufferingUpdate(int percent);

        void onSeekComplete();

        void onError(int what, int extra);

        void onInfo(int what, int extra);

        void onVideoSizeChanged();

        void onCompletion();
    }
}
