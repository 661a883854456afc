/*
 * Holds one related knowledge item as a plain set of fields, each with a getter and a setter and
 * no logic between them. Unlike the other beans in this package, it does not implement Parcelable,
 * so it cannot go into an Intent or Bundle as a Parcelable. Alongside the counters and tag list it
 * shares with KnowledgeBean, it carries an audio source, a duration and a course id.
 */
package com.norvoria.motherandbaby.entity.tools.knowledge;

import com.norvoria.motherandbaby.entity.lecture.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one. It leaves every int at 0
 * and every string null.
 */
public class RelevantKnowledge {
    private String audios_src;
    private int category_id;
    private int content_type;//内容类型
    private int created_time;
    private int favorite_count;
    private String images_src;
    private int knowledge_id;
    private int read_flag;//是否已经阅读
    private String title;
    private int view_count;
    private int comment_count;//评论次数
    private int praise_count;//点赞次数
    private int reward_count;//打赏次数
    private int share_count;//分享次数
    /**
     * duration and course_id are plain ints with no conversion or range check. An item whose
     * setters are never called reads back 0 for both.
     */
    private int duration;//语音时长
    private int course_id;//课程id
    /**
     * Starts as an empty list, so getTag returns a non-null list until setTag is called. setTag
     * may replace it with null, and getTag returns this same list, not a copy.
     */
    private List<Tag> tag = new ArrayList<>();

    public String getAudios_src() {
        return audios_src;
    }

    public int getDuration() {
        return duration;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getContent_type() {
        return content_type;
    }

    public int getCreated_time() {
        return created_time;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public String getImages_src() {
        return images_src;
    }

    public int getKnowledge_id() {
        return knowledge_id;
    }

    public int getRead_flag() {
        return read_flag;
    }

    public List<Tag> getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getView_count() {
        return view_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public int getReward_count() {
        return reward_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setAudios_src(String audios_src) {
        this.audios_src = audios_src;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public void setReward_count(int reward_count) {
        this.reward_count = reward_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setKnowledge_id(int knowledge_id) {
        this.knowledge_id = knowledge_id;
    }

    public void setRead_flag(int read_flag) {
        this.read_flag = read_flag;
    }

    public void setTag(List<Tag> tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }
}
