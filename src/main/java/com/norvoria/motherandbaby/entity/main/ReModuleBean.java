/*
 * Plain data holder for one recommended module entry: an id, a cover image source, a type string
 * and two int codes. It has a getter and setter for each field and no serialization logic of its
 * own.
 */
package com.norvoria.motherandbaby.entity.main;

/**
 * 主页【推荐】实体类
 */
public class ReModuleBean {

    /**
     * id : 123456
     * images_src : 封面
     * type : 1 banner,2宝宝动态，3专属推荐，4同城妈妈，5备孕发现
     * flag : 1 true，0 false
     * cycle : 10 文章类型，1资讯，2视频
     */

    private long id;
    private String images_src;
    private String type;
    private int flag;
    private int cycle;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImages_src() {
        return images_src;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    /**
     * type is a String while flag and cycle are ints, so numeric type codes have to be compared as
     * text.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }
}
