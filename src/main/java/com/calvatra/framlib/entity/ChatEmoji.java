package com.calvatra.framlib.entity;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * A single emoji: its resource id, its text form and a cached bitmap.
 */
public class ChatEmoji implements Serializable {
    private int emojiId;// 资源ID
    private String emojiSt;// 对应表情的字符串
    /**
     * Held weakly, so the bitmap can be reclaimed at any time and get() may return null.
     */
    private transient WeakReference<Bitmap> emojiBitmap;//the bitmap of the emoji

    /**
     * @return the emojiBitmap
     */
    public WeakReference<Bitmap> getEmojiBitmap() {
        return emojiBitmap;
    }

    /**
     * @param emojiBitmap the emojiBitmap to set
     */
    public void setEmojiBitmap(WeakReference<Bitmap> emojiBitmap) {
        this.emojiBitmap = emojiBitmap;
    }

    /**
     * @return the emojiId
     */
    public int getEmojiId() {
        return emojiId;
    }

    /**
     * @param emojiId the emojiId to set
     */
    public void setEmojiId(int emojiId) {
        this.emojiId = emojiId;
    }

    /**
     * @return the emojiSt
     */
    public String getEmojiSt() {
        return emojiSt;
    }

    /**
     * @param emojiSt the emojiSt to set
     */
    public void setEmojiSt(String emojiSt) {
        this.emojiSt = emojiSt;
    }

    @Override
    public String toString() {
        // Prints the WeakReference object itself, not the bitmap's contents.
        return "ChatEmoji [emojiId=" + emojiId + ", emojiSt=" + emojiSt
                + ", emojiBitmap=" + emojiBitmap + "]";
    }

}
