package com.calvatra.framlib.entity;

import android.graphics.drawable.Drawable;

/**
 * One target of the share grid: its tag (1 WeChat, 2 Moments, 3 QQ, 4 Qzone) and its icon.
 */
public class InsideShare {
    private int tag;
    private Drawable res;

    public InsideShare(int tag, Drawable res) {
        this.tag = tag;
        this.res = res;
    }

    public int getTag() {
        return tag;
    }

    public Drawable getRes() {
        return res;
    }
}
