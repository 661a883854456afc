/*
 * Holds one information article: a long id, an author, a title, the body text, an image path, int
 * view and share counts and a long creation time. It is Parcelable, and both directions use the
 * order information_id, author, title, content, images_src, view_count, share_count,
 * created_datetime. CREATOR rebuilds instances through the protected Parcel constructor.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

public class XhxnInfoBean implements Parcelable {

    private String title;
    private String author;
    private String content;
    private String images_src;
    private long information_id;
    /**
     * Kept as an int, so values above 2,147,483,647 cannot be stored, and the setter accepts any
     * int, negatives included.
     */
    private int view_count;
    private int share_count;
    private long created_datetime;

    /**
     * Author is read before title, unlike the declaration order, to match writeToParcel. Both are
     * strings, so reversing only one side would bring an article with title "A" and author "B"
     * back with title "B" and author "A", with no error raised.
     */
    protected XhxnInfoBean(Parcel in) {
        information_id = in.readLong();
        author = in.readString();
        title = in.readString();
        content = in.readString();
        images_src = in.readString();
        view_count = in.readInt();
        share_count = in.readInt();
        // Read last, as a long, because writeToParcel writes it last with writeLong; reading it as
        // an int would misread the value.
        created_datetime = in.readLong();
    }

    /**
     * Used by Android to turn parcels back into XhxnInfoBean objects and to size arrays of them.
     */
    public static final Creator<XhxnInfoBean> CREATOR = new Creator<XhxnInfoBean>() {
        @Override
        public XhxnInfoBean createFromParcel(Parcel in) {
            return new XhxnInfoBean(in);
        }

        @Override
        public XhxnInfoBean[] newArray(int size) {
            return new XhxnInfoBean[size];
        }
    };

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    public String getImages_src() {
        return images_src;
    }

    public long getInformation_id() {
        return information_id;
    }

    public int getShare_count() {
        return share_count;
    }

    public String getTitle() {
        return title;
    }

    public int getView_count() {
        return view_count;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setInformation_id(long information_id) {
        this.information_id = information_id;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(information_id);
        dest.writeString(author);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(images_src);
        dest.writeInt(view_count);
        dest.writeInt(share_count);
        dest.writeLong(created_datetime);
    }

}
