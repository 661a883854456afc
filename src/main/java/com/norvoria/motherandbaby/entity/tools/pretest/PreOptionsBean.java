/*
 * Describes one answer option: its id, title, highlighted title part, report text, and a linked
 * article id and title. It also has an isSelect flag marked as a custom field. All seven values,
 * the flag included, pass through writeToParcel and the Parcel constructor in the same order. A
 * selection set with setSelect is therefore kept when the object is parceled and restored.
 */
package com.norvoria.motherandbaby.entity.tools.pretest;

import android.os.Parcel;
import android.os.Parcelable;

public class PreOptionsBean implements Parcelable {

    /**
     * options_id :答案id
     * title : 答案标题
     * emphasize: 答案标题重点
     * content: 答案报告内容
     * article_id: 答案文章id
     * article_title:答案文章标题
     */
    private long options_id;
    private String title;
    private String emphasize;
    private String content;
    private long article_id;
    private String article_title;

    public long getArticle_id() {
        return article_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public String getContent() {
        return content;
    }

    public String getEmphasize() {
        return emphasize;
    }

    public long getOptions_id() {
        return options_id;
    }

    public String getTitle() {
        return title;
    }

    public void setArticle_id(long article_id) {
        this.article_id = article_id;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmphasize(String emphasize) {
        this.emphasize = emphasize;
    }

    public void setOptions_id(long options_id) {
        this.options_id = options_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Defaults to false; PreQuestionBean parcels its options with PreOptionsBean.CREATOR, so this
     * flag also travels with a whole question.
     */
    private boolean isSelect;//自定义参数

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.options_id);
        dest.writeString(this.title);
        dest.writeString(this.emphasize);
        dest.writeString(this.content);
        dest.writeLong(this.article_id);
        dest.writeString(this.article_title);
        // Parcel has no boolean slot used here, so the flag is stored as a byte, 1 for true and 0
        // for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the seven values in write order: a long, three strings, a long, a string and a byte.
     */
    protected PreOptionsBean(Parcel in) {
        this.options_id = in.readLong();
        this.title = in.readString();
        this.emphasize = in.readString();
        this.content = in.readString();
        this.article_id = in.readLong();
        this.article_title = in.readString();
        // Any nonzero byte reads as true, so the 1 or 0 written above maps back to the original
        // flag.
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PreOptionsBean> CREATOR = new Parcelable.Creator<PreOptionsBean>() {
        @Override
        public PreOptionsBean createFromParcel(Parcel source) {
            return new PreOptionsBean(source);
        }

        @Override
        public PreOptionsBean[] newArray(int size) {
            return new PreOptionsBean[size];
        }
    };
}
