/*
 * Wraps a single MediaPlayer in an app-wide singleton whose int state (0 idle, 1 preparing, 2
 * playing, 3 paused) gates every control call. prepare resets the engine, starts asynchronous
 * loading and enters state 1. The prepared callback then calls play, which starts output and posts
 * a ticker that reports the position to the listener every 100 ms until pause removes it.
 * Completion notifies the listener and then pauses, so the player ends in state 3, while stop
 * pauses and resets back to idle. Buffering percentages pass straight through to the listener,
 * which may be null at any time.
 */
package com.norvoria.motherandbaby.player.service;

import android.media.MediaPlayer;
import android.os.Handler;

import com.norvoria.motherandbaby.Dapplication;

import java.io.IOException;

public class MusicPlayer implements MediaPlayer.OnCompletionListener {
    /**
     * Created lazily once, inside a lock on the class, by getInstance.
     */
    private static MusicPlayer instance;
    // 0 空闲, 1 准备中, 2 播放中, 3 暂停
    private int state;
    private MediaPlayer player;
    private PlayerListener listener;
    private String dataSource;
    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * the ticker runs on that thread.
     */
    private final Handler handler;
    private MediaPlayer.OnPreparedListener preparedListener;
    //媒体播放器缓冲监听器
    private MediaPlayer.OnBufferingUpdateListener bufferingListener;
    /**
     * Posted by play and removed by pause; between those calls it is the only source of onProgress
     * updates apart from seekTo.
     */
    private Runnable progressTicker;

    public static MusicPlayer getInstance() {
        if (instance == null) {
            synchronized(MusicPlayer.class) {
                if (instance == null) {
                    instance = new MusicPlayer();
                }
            }
        }

        return instance;
    }

    private MusicPlayer() {
        this.state = 0;
        this.player = new MediaPlayer();
        this.dataSource = "";
        this.handler = new Handler();
        this.preparedListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts only while still in state 1, so a prepare whose result arrives
                // after stop() set the state to 0 does not start playing.
                if (MusicPlayer.this.isPreparing()) {
                    MusicPlayer.this.play();
                }

            }
        };
        this.bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (MusicPlayer.this.listener != null) {
                    MusicPlayer.this.listener.onBuffering(percent);
                }
            }
        };
        this.progressTicker = new Runnable() {
            @Override
            public void run() {
                if (MusicPlayer.this.isPlaying() && MusicPlayer.this.listener != null) {
                    MusicPlayer.this.listener.onProgress(player.getCurrentPosition());
                }

                // Reschedules itself unconditionally, so the chain ends only when pause calls
                // removeCallbacks.
                MusicPlayer.this.handler.postDelayed(this, 100L);
            }
        };
        this.player.setOnCompletionListener(this);
    }

    public String getDataSource() {
        return this.dataSource;
    }

    public boolean isIdle() {
        return this.state == 0;
    }

    public boolean isPaused() {
        return this.state == 3;
    }

    public boolean isPlaying() {
        return this.state == 2;
    }

    public boolean isPreparing() {
        return this.state == 1;
    }

    /**
     * Acts on the engine alone: the state field and the ticker are left untouched, so callers must
     * keep them in step.
     */
    public void resetPlayer() {
        if (this.player.isPlaying()) {
            this.player.stop();
        }

        this.player.reset();
    }
    //暂停播放
    public void pause() {
        if (this.isPlaying()) {
            this.player.pause();
            this.state = 3;
            this.handler.removeCallbacks(this.progressTicker);
            if (this.listener != null) {
                this.listener.onPaused();
            }

        }
    }

    public void prepare(String url) {
        Dapplication.getPlayService().pause();
        try {
            MediaPlayer player = this.player;
            player.setOnCompletionListener(this);
            player.reset();
            player.setDataSource(url);
            player.prepareAsync();
            // State 1 is what lets the prepared listener and togglePlayPause treat the player as
            // loading.
            this.state = 1;
            player.setOnPreparedListener(this.preparedListener);
            player.setOnBufferingUpdateListener(this.bufferingListener);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void togglePlayPause() {
        if (this.isPreparing()) {
            this.stop();
        } else if (this.isPlaying()) {
            this.pause();
        } else if (this.isPaused()) {
            this.play();
        } else {
            // From idle it reloads the stored source, which is an empty string until setDataSource
            // is called.
            this.prepare(this.dataSource);
        }

    }

    //拖动后松开
    public void seekTo(int position) {
        if (this.isPlaying() || this.isPaused()) {
            this.player.seekTo(position);
            if (this.listener != null) {
                this.listener.onProgress(position);
            }

        }
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    //播放完成
    @Override
    public void onCompletion(MediaPlayer player) {
        if (MusicPlayer.this.listener != null) {
            MusicPlayer.this.listener.onCompleted();
        }

        // At completion the state is still 2, so this pause takes effect: it removes the ticker,
        // sets state 3 and fires onPaused after onCompleted, and the next toggle resumes through
        // play().
        this.pause();
    }

    public void setListener(MusicPlayer.PlayerListener listener) {
        this.listener = listener;
    }
    public void play() {
        // Calling play while already playing does nothing, which keeps only one ticker chain
        // posted.
        if (this.isPreparing() || this.isPaused()) {
            this.player.start();
            this.state = 2;
            this.handler.post(this.progressTicker);
            if (this.listener != null) {
                this.listener.onPlay();
            }

        }
    }

    public void stop() {
        if (!this.isIdle()) {
            // If playing, this stops the ticker; if preparing, it does nothing, and the reset
            // below drops the pending load.
            this.pause();
            this.player.reset();
            this.state = 0;
        }
    }

    public interface PlayerListener {
        //更改播放状态
        void onPlay();

        //更改暂停状态
        void onPaused();

        void onCompleted();
        //播放进度变化
        void onProgress(int position);

        void onBuffering(int percent);
    }
}
