/*
 * Holds one music category entry as plain mutable data: a long category ID, a cover image address,
 * a category name, the number of tracks and the total play count. Each field has a getter and a
 * setter with no validation, so nulls and negative counts pass through unchanged.
 */
package com.norvoria.motherandbaby.entity.tools.education;

/**
 * @Description: 胎教音乐 列表
 */
public class FetalMusic {
    /**
     * 记录标识ID
     */
    private long category_id;
    /**
     * 封面图片地址
     */
    private String image_src;
    /**
     * 音乐总数量
     */
    private int music_count;
    /**
     * 分类名称
     */
    private String name;
    /**
     * 音乐播放总次数
     */
    private int play_count;

    public long getCategory_id() {
        return category_id;
    }

    public String getImage_src() {
        return image_src;
    }

    public int getMusic_count() {
        return music_count;
    }

    public String getName() {
        return name;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setImage_src(String image_src) {
        this.image_src = image_src;
    }

    public void setMusic_count(int music_count) {
        this.music_count = music_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The play count is an int, so a total above Integer.MAX_VALUE cannot be stored here.
     */
    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }
}
