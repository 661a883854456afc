/*
 * Holds six lists of GrowthEntity rows, one per sex and measure: height, weight and head
 * circumference for boys and for girls. Each row carries three floats, highnumber, lowdigit and
 * median, for one int monthold. The class is neither Parcelable nor stored; the getters hand out
 * the live lists, so adding to one changes this object, and the setters swap a list out whole.
 */
package com.norvoria.motherandbaby.entity.inoculation;

import java.util.ArrayList;
import java.util.List;

public class GrowthRecorEntity {

    /**
     * Each list starts empty rather than null, so getters return an empty list until set; a setter
     * can still store null.
     */
    private List<GrowthEntity> boys_height=new ArrayList<>();
    private List<GrowthEntity> girl_height=new ArrayList<>();
    private List<GrowthEntity> boys_weight=new ArrayList<>();
    private List<GrowthEntity> girl_weight=new ArrayList<>();
    private List<GrowthEntity> boys_head_circumference=new ArrayList<>();
    private List<GrowthEntity> girl_head_circumference=new ArrayList<>();

    public List<GrowthEntity> getBoys_head_circumference() {
        return boys_head_circumference;
    }

    public List<GrowthEntity> getBoys_height() {
        return boys_height;
    }

    public List<GrowthEntity> getBoys_weight() {
        return boys_weight;
    }

    public List<GrowthEntity> getGirl_head_circumference() {
        return girl_head_circumference;
    }

    public List<GrowthEntity> getGirl_height() {
        return girl_height;
    }

    public List<GrowthEntity> getGirl_weight() {
        return girl_weight;
    }

    public void setBoys_head_circumference(List<GrowthEntity> boys_head_circumference) {
        this.boys_head_circumference = boys_head_circumference;
    }

    public void setBoys_height(List<GrowthEntity> boys_height) {
        this.boys_height = boys_height;
    }

    public void setBoys_weight(List<GrowthEntity> boys_weight) {
        this.boys_weight = boys_weight;
    }

    public void setGirl_head_circumference(List<GrowthEntity> girl_head_circumference) {
        this.girl_head_circumference = girl_head_circumference;
    }

    public void setGirl_height(List<GrowthEntity> girl_height) {
        this.girl_height = girl_height;
    }

    public void setGirl_weight(List<GrowthEntity> girl_weight) {
        this.girl_weight = girl_weight;
    }

    /**
     * GrowthEntity does not override toString, so each list element prints as its class name and
     * hash code.
     */
    @Override
    public String toString() {
        return "GrowthRecorEntity{" +
                "boys_height=" + boys_height +
                ", girl_height=" + girl_height +
                ", boys_weight=" + boys_weight +
                ", girl_weight=" + girl_weight +
                ", boys_head_circumference=" + boys_head_circumference +
                ", girl_head_circumference=" + girl_head_circumference +
                '}';
    }

    /**
     * Non-static inner class: each instance needs an enclosing GrowthRecorEntity, so outside code
     * creates it as outer.new GrowthEntity().
     */
    public class GrowthEntity{
        /**
         * Three floats with no check that lowdigit, median and highnumber fall in any order.
         */
        private float highnumber;
        private float lowdigit;
        private float median;

        /**
         * Int key for the row; no ordering or uniqueness among rows in a list is enforced here.
         */
        private int monthold;

        public float getHighnumber() {
            return highnumber;
        }

        public float getLowdigit() {
            return lowdigit;
        }

        public float getMedian() {
            return median;
        }

        public int getMonthold() {
            return monthold;
        }

        public void setHighnumber(float highnumber) {
            this.highnumber = highnumber;
        }

        public void setLowdigit(float lowdigit) {
            this.lowdigit = lowdigit;
        }

        public void setMedian(float median) {
            this.median = median;
        }

        public void setMonthold(int monthold) {
            this.monthold = monthold;
        }
    }
}
