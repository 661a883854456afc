/*
 * Describes one related article entry (id, title, image source and view count) that can travel
 * through a Parcel. writeToParcel sends article_id, title, images_src and view_count in that
 * order, and the protected constructor reads them back in the same order through CREATOR, so both
 * must change together.
 */
package com.norvoria.motherandbaby.entity.tools.pelvictest;

import android.os.Parcel;
import android.os.Parcelable;

public class PelvicRelate implements Parcelable {

    private long article_id;
    private String title;
    private String images_src;
    /**
     * An int sent with writeInt, while article_id is a long; reading either with the other width
     * would misalign the fields after it.
     */
    private int view_count;

    public long getArticle_id() {
        return article_id;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getTitle() {
        return title;
    }

    public int getView_count() {
        return view_count;
    }

    public void setArticle_id(long article_id) {
        this.article_id = article_id;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public static final Creator<PelvicRelate> CREATOR = new Creator<PelvicRelate>() {
        @Override
        public PelvicRelate createFromParcel(Parcel source) {
            return new PelvicRelate(source);
        }

        @Override
        public PelvicRelate[] newArray(int size) {
            return new PelvicRelate[size];
        }
    };

    /**
     * Recreates an entry from a Parcel; a title or images_src written as null comes back as null.
     */
    protected PelvicRelate(Parcel source) {
        article_id = source.readLong();
        title = source.readString();
        images_src = source.readString();
        view_count = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(article_id);
        dest.writeString(title);
        dest.writeString(images_src);
        dest.writeInt(view_count);
    }
}
