package com.norvoria.motherandbaby.share3;

/**
 * Receives taps on the post actions of the share menu (copy link, collect, report, delete, mute,
 * block, highlight).
 */
public interface ShareActionListener {
    void onCopyLink();

    void onCollectPost();

    void onReport();

    void onDelete();

    void onMute();

    void onBlock();

    void onHighlight(boolean highlight);
}
