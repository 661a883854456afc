/*
 * Supplies a basic player layout and adds state-driven UI on top of JCVideoPlayer. After each
 * state change it sets the start button's visibility and icon, and while the state is 0 it stops
 * fullscreen clicks and user seeks with a toast. After a successful setUp it picks the fullscreen
 * button icon from isFullscreen.
 */
package com.norvoria.motherandbaby.utils.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.norvoria.motherandbaby.R;

public class JCVideoPlayerSimple extends JCVideoPlayer {

    /**
     * JCFullScreenActivity creates players through this (Context) constructor by reflection.
     */
    public JCVideoPlayerSimple(Context context) {
        super(context);
    }

    public JCVideoPlayerSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jc_layout_base;
    }

    @Override
    protected void setStateAndUi(int state) {
        // The base call runs first, and the switch then reads currentState rather than the state
        // argument.
        super.setStateAndUi(state);
        // States other than 0, 1 and 2 leave the button's visibility as it was.
        switch (currentState) {
            case 0:
                startButton.setVisibility(VISIBLE);
                break;
            case 1:
                startButton.setVisibility(INVISIBLE);
                break;
            case 2:
                startButton.setVisibility(View.VISIBLE);
                break;
        }
        updatePlayIcon();
    }

    /**
     * 设置播放状态图标：暂停、错误、播放。
     */
    private void updatePlayIcon(){
        // For example, state 2 shows the pause icon, state 7 shows the error icon, and every other
        // state, 0 included, shows the play icon.
        switch (currentState) {
            case 2:
                startButton.setImageResource(R.drawable.jc_click_pause_selector);
                break;
            case 7:
                startButton.setImageResource(R.drawable.jc_click_error_selector);
                break;
            default:
                startButton.setImageResource(R.drawable.jc_click_play_selector);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only fullscreen taps in state 0 stop here; every other click goes to the base handler.
        if (v.getId() == R.id.fullscreen && currentState == 0) {
            Toast.makeText(getContext(), "Play video first", Toast.LENGTH_SHORT).show();
            return;
        }
        super.onClick(v);
    }

    /** Seeking before playback has started only shows a hint. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made by the user are blocked; progress changes made by code still reach the
        // base class.
        if (fromUser && currentState == 0) {
            Toast.makeText(getContext(), "Play video first", Toast.LENGTH_SHORT).show();
            return;
        }
        super.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public boolean setUp(String url, boolean showTp, Object... objects) {
        // The icon is set only when the base setUp returns true, so isFullscreen has to be set
        // before this call.
        if (super.setUp(url, showTp, objects)) {
            if (isFullscreen) {
                fullscreenButton.setImageResource(R.drawable.jc_shrink);
            } else {
                fullscreenButton.setImageResource(R.drawable.jc_enlarge);
            }
            return true;
        }
        return false;
    }
}
