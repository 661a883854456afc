/*
 * Describes one prize slot: id, name, category, image source, a float probability and a nested
 * award list, plus a Bitmap kept only in memory. The class does no weighting by probability and no
 * image loading; it only stores values.
 */
package com.norvoria.motherandbaby.entity.tools.lottery;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * des:奖品/轮盘数据bean
 */
public class RewardBean {
    private long award_id;
    private String award_name;
    /**
     * transient keeps the bitmap out of Java serialization and out of serializers that skip
     * transient fields. It therefore starts null and must be set after the object is built.
     */
    private transient Bitmap bitmap;
    private long category;
    private String image_src;
    /**
     * A float, so a value such as 0.1 is stored approximately. No check keeps it within any range.
     */
    private float probability;
    private List<AwardListBean> award_list = new ArrayList<>();

    public long getAward_id() {
        return award_id;
    }

    public List<AwardListBean> getAward_list() {
        return award_list;
    }

    public String getAward_name() {
        return award_name;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public long getCategory() {
        return category;
    }

    public String getImage_src() {
        return image_src;
    }

    public float getProbability() {
        return probability;
    }

    public void setAward_id(long award_id) {
        this.award_id = award_id;
    }

    public void setAward_list(List<AwardListBean> award_list) {
        this.award_list = award_list;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public void setImage_src(String image_src) {
        this.image_src = image_src;
    }

    public void setProbability(float probability) {
        this.probability = probability;
    }
}
