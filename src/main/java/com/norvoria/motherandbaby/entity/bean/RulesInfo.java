/*
 * Holds one rules document's text and metadata and carries it between Android components through a
 * Parcel. The Parcel constructor and writeToParcel form a pair. writeToParcel emits
 * published_datetime as a long, then document_code, title, version and content as strings. The
 * constructor reads them back in that same order, so the two methods must change together.
 */
package com.norvoria.motherandbaby.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RulesInfo implements Parcelable {
    private String content;
    private String document_code;
    private long published_datetime;
    private String title;
    private String version;

    /**
     * Fields are read by position, and strings carry no names. Swapping two readString calls here
     * without the matching change in writeToParcel would put, for example, the title into version
     * without any error.
     */
    protected RulesInfo(Parcel in) {
        published_datetime = in.readLong();
        document_code = in.readString();
        title = in.readString();
        version = in.readString();
        content = in.readString();
    }

    /**
     * CREATOR is the public static field the Parcelable contract looks up by name to rebuild this
     * class; newArray only allocates an array of nulls.
     */
    public static final Creator<RulesInfo> CREATOR = new Creator<RulesInfo>() {
        @Override
        public RulesInfo createFromParcel(Parcel in) {
            return new RulesInfo(in);
        }

        @Override
        public RulesInfo[] newArray(int size) {
            return new RulesInfo[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getDocument_code() {
        return document_code;
    }

    public long getPublished_datetime() {
        return published_datetime;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDocument_code(String document_code) {
        this.document_code = document_code;
    }

    public void setPublished_datetime(long published_datetime) {
        this.published_datetime = published_datetime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(published_datetime);
        dest.writeString(document_code);
        dest.writeString(title);
        dest.writeString(version);
        dest.writeString(content);
    }
}
