/*
 * Carries one article attached to a vaccine entry between Android components as a Parcel.
 * writeToParcel flattens the seven fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. VaccineBean uses this class's CREATOR to rebuild its article list.
 */
package com.norvoria.motherandbaby.entity.tools.vaccine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 疫苗详情文章
 */
public class VaccineArticleBean implements Parcelable {
    /**文章类型id:sjj1，常识类;sjj2，其他类*/
    private long article_id;
    /**文章id*/
    private long data_id;
    /**标题*/
    private String title;
    /**摘要*/
    private String introduce;
    /**文章类型: text，纯文字；
     video，视频；
     images，图片； */
    private String type;
    /** 0，纯文本；1，H5；2，外链*/
    private int post_type;
    /**地址*/
    private String images_src;

    /**
     * Reads fields in exactly the order writeToParcel writes them: two longs, title, introduce,
     * type, the int post_type, then images_src. Swapping any pair would shift every later value
     * into the wrong field. This is the only constructor in the class.
     */
    protected VaccineArticleBean(Parcel in) {
        article_id = in.readLong();
        data_id = in.readLong();
        title = in.readString();
        introduce = in.readString();
        type = in.readString();
        post_type = in.readInt();
        images_src = in.readString();
    }

    /**
     * Parcel uses this to rebuild single objects, and VaccineBean uses it through
     * createTypedArrayList to rebuild whole lists of articles.
     */
    public static final Creator<VaccineArticleBean> CREATOR = new Creator<VaccineArticleBean>() {
        @Override
        public VaccineArticleBean createFromParcel(Parcel in) {
            return new VaccineArticleBean(in);
        }

        @Override
        public VaccineArticleBean[] newArray(int size) {
            return new VaccineArticleBean[size];
        }
    };

    public long getArticle_id() {
        return article_id;
    }

    public long getData_id() {
        return data_id;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getPost_type() {
        return post_type;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setArticle_id(long article_id) {
        this.article_id = article_id;
    }

    public void setData_id(long data_id) {
        this.data_id = data_id;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setPost_type(int post_type) {
        this.post_type = post_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored and every field is written unconditionally. A null string is
     * written as a null marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(article_id);
        dest.writeLong(data_id);
        dest.writeString(title);
        dest.writeString(introduce);
        dest.writeString(type);
        dest.writeInt(post_type);
        dest.writeString(images_src);
    }
}
