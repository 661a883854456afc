/*
 * Holds the growth content for a stage of pregnancy and passes it between Android components as a
 * Parcelable. The content is text sections, a rich-text body, and lists of music tracks, bubbles
 * and animated images. The Parcel constructor and writeToParcel handle the five strings first,
 * then the three typed lists, then content, in one shared order. Each list is written with
 * writeTypedList and rebuilt with its element type's CREATOR, so Music, Bubble and ImageGrowth
 * must each be Parcelable.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvoria.motherandbaby.entity.music.Music;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：孕期变化
 */
public class BabyGrowth implements Parcelable {
    private String baby_variation;//胎儿变化|宝宝成长  标签
    private String images_src;//胎儿变化|宝宝成长  图片
    private String baby_growth;//宝宝变化
    private String pregnancy_education;//孕期教育
    private String tips;//温馨提示
    /**
     * These empty-list initialisers are only field defaults: the Parcel constructor replaces all
     * three lists. createTypedArrayList returns null when a null list was written.
     */
    private ArrayList<Music> music = new ArrayList<Music>();//音乐
    private List<Bubble> bubble = new ArrayList<Bubble>();//泡泡
    private List<ImageGrowth> images = new ArrayList<ImageGrowth>();//动图
    private String content;//富文本

    protected BabyGrowth(Parcel in) {
        baby_variation = in.readString();
        images_src = in.readString();
        baby_growth = in.readString();
        pregnancy_education = in.readString();
        tips = in.readString();
        // Each list is read with its own element CREATOR. Using the wrong one, or reordering these
        // three lines, would misread every value after it, including content.
        music = in.createTypedArrayList(Music.CREATOR);
        bubble = in.createTypedArrayList(Bubble.CREATOR);
        images = in.createTypedArrayList(ImageGrowth.CREATOR);
        content = in.readString();
    }

    public String getBaby_growth() {
        return baby_growth;
    }

    public String getBaby_variation() {
        return baby_variation;
    }

    public List<Bubble> getBubble() {
        return bubble;
    }

    public String getContent() {
        return content;
    }

    public List<ImageGrowth> getImages() {
        return images;
    }

    public String getImages_src() {
        return images_src;
    }

    /**
     * Returns the stored list itself, so any change the caller makes also changes this object.
     */
    public ArrayList<Music> getMusic() {
        return music;
    }

    public String getPregnancy_education() {
        return pregnancy_education;
    }

    public String getTips() {
        return tips;
    }

    public void setBaby_growth(String baby_growth) {
        this.baby_growth = baby_growth;
    }

    public void setBaby_variation(String baby_variation) {
        this.baby_variation = baby_variation;
    }

    public void setBubble(List<Bubble> bubble) {
        this.bubble = bubble;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<ImageGrowth> images) {
        this.images = images;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setMusic(ArrayList<Music> music) {
        this.music = music;
    }

    public void setPregnancy_education(String pregnancy_education) {
        this.pregnancy_education = pregnancy_education;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baby_variation);
        dest.writeString(images_src);
        dest.writeString(baby_growth);
        dest.writeString(pregnancy_education);
        dest.writeString(tips);
        // The lists are written after the five strings and before content, matching the order of
        // the constructor's reads.
        dest.writeTypedList(music);
        dest.writeTypedList(bubble);
        dest.writeTypedList(images);
        dest.writeString(content);
    }

    /**
     * The Parcelable mechanism looks this up as CREATOR to rebuild BabyGrowth objects and arrays
     * of them.
     */
    public static final Creator<BabyGrowth> CREATOR = new Creator<BabyGrowth>() {
        @Override
        public BabyGrowth createFromParcel(Parcel in) {
            return new BabyGrowth(in);
        }

        @Override
        public BabyGrowth[] newArray(int size) {
            return new BabyGrowth[size];
        }
    };
}
