/*
 * Describes one gift item with a long id, a name, an image path, an int quantity and a boolean
 * selection flag, all read and changed through plain getters and setters.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

public class XhxnGift implements Parcelable {

    private long gif_id;
    private String gif_name;
    private String images_src;
    /**
     * The getter is named isSelect and the setter setSelect, so JavaBeans-style tools see a
     * boolean property called select.
     */
    private boolean isSelect;
    /**
     * Defaults to 0 until setNumber is called; no range check is made.
     */
    private int number;

    public long getGif_id() {
        return gif_id;
    }

    public String getGif_name() {
        return gif_name;
    }

    public String getImages_src() {
        return images_src;
    }

    public int getNumber() {
        return number;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setGif_id(long gif_id) {
        this.gif_id = gif_id;
    }

    public void setGif_name(String gif_name) {
        this.gif_name = gif_name;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
