/*
 * Holds one answer's report content as a Parcelable: highlighted text, body text, and a linked
 * article id and title. These are PreOptionsBean's report fields without the option id, title and
 * selection flag. Instances are created only from a Parcel through CREATOR, and PreTestReportData
 * keeps a list of them.
 */
package com.norvoria.motherandbaby.entity.tools.pretest;

import android.os.Parcel;
import android.os.Parcelable;

public class PreTestReport implements Parcelable {

    /**
     * emphasize :"答案标题重点",
     * content : "答案报告内容",
     * article_id : "答案文章id"
     * article_title:"答案文章标题"
     */

    private String emphasize;
    private String content;
    private long article_id;
    private String article_title;

    protected PreTestReport(Parcel in) {
        // The order string, string, long, string must track writeToParcel; article_id is the only
        // numeric value and sits third.
        emphasize = in.readString();
        content = in.readString();
        article_id = in.readLong();
        article_title = in.readString();
    }

    public static final Creator<PreTestReport> CREATOR = new Creator<PreTestReport>() {
        @Override
        public PreTestReport createFromParcel(Parcel in) {
            return new PreTestReport(in);
        }

        @Override
        public PreTestReport[] newArray(int size) {
            return new PreTestReport[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.emphasize);
        dest.writeString(this.content);
        // Written third, between content and article_title, to match the reading side.
        dest.writeLong(this.article_id);
        dest.writeString(this.article_title);
    }
}
