/*
 * Holds one question record in public fields: ids, text and image strings, a price and counters,
 * int flags, name, hospital, category, level and imgsrc strings, and audit values. It parcels all
 * 24 fields. Both the Parcel constructor and writeToParcel list them in declaration order, so that
 * order is also the Parcel layout.
 */
package com.norvoria.motherandbaby.entity.consulta;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionBean implements Parcelable{
    /**
     * Fields are public, so any code can change them; writeToParcel captures whatever values are
     * present when it runs.
     */
    public long id;
    public long category_id;
    public String content_text;
    public String content_img;
    public long price;
    public long view_count;
    public long zan_count;
    public int status;
    public int anonymous_flag;
    public int recommend_flag;
    public String replid_voice;
    public long replid_time;
    public long create_time;
    public int free_flag;
    public int is_zan;
    public String name;
    public String hospital;
    public String category;
    public String imgsrc;
    public String level;
    /**
     * user_id and question_id are Strings here, whereas MyQuestionBean keeps user_id as a long.
     */
    public String user_id;
    public String question_id;
    public int is_audit;
    public long audit_price;

    /**
     * Reading mirrors writeToParcel one for one. Because both follow declaration order, inserting
     * a new field in the middle means inserting its read and its write at that same spot.
     */
    protected QuestionBean(Parcel in) {
        id = in.readLong();
        category_id = in.readLong();
        content_text = in.readString();
        content_img = in.readString();
        price = in.readLong();
        view_count = in.readLong();
        zan_count = in.readLong();
        status = in.readInt();
        anonymous_flag = in.readInt();
        recommend_flag = in.readInt();
        replid_voice = in.readString();
        replid_time = in.readLong();
        create_time = in.readLong();
        free_flag = in.readInt();
        is_zan = in.readInt();
        name = in.readString();
        hospital = in.readString();
        category = in.readString();
        imgsrc = in.readString();
        level = in.readString();
        user_id = in.readString();
        question_id = in.readString();
        is_audit = in.readInt();
        audit_price = in.readLong();
    }

    /**
     * The static CREATOR is required by Android; newArray returns arrays whose slots are null.
     */
    public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
        @Override
        public QuestionBean createFromParcel(Parcel in) {
            return new QuestionBean(in);
        }

        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in declaration order, ending with is_audit (an int) and then audit_price (a long);
     * the constructor must take them back with the same types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(category_id);
        dest.writeString(content_text);
        dest.writeString(content_img);
        dest.writeLong(price);
        dest.writeLong(view_count);
        dest.writeLong(zan_count);
        dest.writeInt(status);
        dest.writeInt(anonymous_flag);
        dest.writeInt(recommend_flag);
        dest.writeString(replid_voice);
        dest.writeLong(replid_time);
        dest.writeLong(create_time);
        dest.writeInt(free_flag);
        dest.writeInt(is_zan);
        dest.writeString(name);
        dest.writeString(hospital);
        dest.writeString(category);
        dest.writeString(imgsrc);
        dest.writeString(level);
        dest.writeString(user_id);
        dest.writeString(question_id);
        dest.writeInt(is_audit);
        dest.writeLong(audit_price);
    }

}
