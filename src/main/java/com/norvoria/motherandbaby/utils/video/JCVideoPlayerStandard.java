/*
 * Supplies the standard player variant by pointing the JCVideoPlayer base at its own layout
 * resource; both constructors only forward to the base class.
 */
package com.norvoria.motherandbaby.utils.video;

import android.content.Context;
import android.util.AttributeSet;

import com.norvoria.motherandbaby.R;

/**
 * 带封面、开始键、进度条和全屏键的标准播放器
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jc_layout_standard;
    }
}
