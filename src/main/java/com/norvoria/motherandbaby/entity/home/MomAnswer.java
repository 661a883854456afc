/*
 * Holds one answer option of a yes/no question, tied to an article and the article's source, and
 * passes between Android components as a Parcelable. The field comments give meanings to the
 * codes, but the class never checks them, so an answer_id of 0 or an unknown source is carried
 * unchanged. No public constructor is declared. Outside the package and subclasses, instances
 * therefore come from CREATOR.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc: Yes/No问题的回答选项
 */
public class MomAnswer implements Parcelable {
    //回答id，表格article_mom_answer表的主键，answer_id=0时表示没有回答
    private long answer_id;
    //文章id(孕中article_mother表的id，孕后article_baby表的id)
    private long article_id;

    //文章来源：1-孕中，2-孕后
    private int article_source;
    private int type;//回答的类型，1-yes，2-no
    private String title;//回答的法标题

    public long getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(long answer_id) {
        this.answer_id = answer_id;
    }

    public long getArticle_id() {
        return article_id;
    }

    public void setArticle_id(long article_id) {
        this.article_id = article_id;
    }

    public int getArticle_source() {
        return article_source;
    }

    public void setArticle_source(int article_source) {
        this.article_source = article_source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.answer_id);
        dest.writeLong(this.article_id);
        dest.writeInt(this.article_source);
        dest.writeInt(this.type);
        dest.writeString(this.title);
    }

    protected MomAnswer(Parcel in) {
        this.answer_id = in.readLong();
        this.article_id = in.readLong();
        this.article_source = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<MomAnswer> CREATOR = new Parcelable.Creator<MomAnswer>() {
        @Override
        public MomAnswer createFromParcel(Parcel source) {
            return new MomAnswer(source);
        }

        @Override
        public MomAnswer[] newArray(int size) {
            return new MomAnswer[size];
        }
    };
}
