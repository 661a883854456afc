/*
 * Persists one search history entry through LitePal, keeping the keyword text, an int category tag
 * and a time value.
 */
package com.norvoria.motherandbaby.entity.bean;

import org.litepal.crud.LitePalSupport;

public class SearchWords extends LitePalSupport {
    private String keywords;

    /**
     * These are the category codes stored in type. TYPE_CONSULTATION is 0 and TYPE_ALL is -1, so
     * an entry whose type was never set reads as TYPE_CONSULTATION, not as no category.
     */
    public static final int TYPE_ARTICLE = 1; //文章
    public static final int TYPE_BBS = 2; //小孩讨论交流
    public static final int TYPE_LECTURE = 3; //直播讲座
    public static final int TYPE_INFOMATION = 4; //妈妈资讯
    public static final int TYPE_POINT = 5; //孕育问题
    public static final int TYPE_CONSULTATION = 0; //小孩问题
    public static final int TYPE_EXPERT = 6; //专家
    public static final int TYPE_MOMENTS = 7; //妈妈动态
    public static final int TYPE_BIGEVENT = 8; //大事记
    public static final int TYPE_QUESTION = 9; //妈妈辅助/常见问题
    public static final int TYPE_KNOWLEDGE = 10; //孩子营养
    public static final int TYPE_RECIPES = 11; //每周食谱
    public static final int TYPE_CLUB = 12; //俱乐部活动
    public static final int TYPE_ALL = -1; //全部
    private int type;
    //时间
    private long time;

    public String getKeywords() {
        return keywords;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
