/*
 * Wraps a result code, a message and one QuestionAnswer payload, and makes the whole envelope
 * Parcelable. writeToParcel writes rcode, then msg, then the nested object, and the protected
 * constructor reads them back in exactly that order. Adding a field means inserting it at the same
 * position in both places.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionAnswerBase implements Parcelable {

    private int rcode;
    private String msg;
    private QuestionAnswer data;

    public int getRcode() {
        return rcode;
    }

    public void setRcode(int rcode) {
        this.rcode = rcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public QuestionAnswer getData() {
        return data;
    }

    public void setData(QuestionAnswer data) {
        this.data = data;
    }

    protected QuestionAnswerBase(Parcel in) {
        rcode = in.readInt();
        msg = in.readString();
        // The class loader lets Parcel find the nested class by the name that writeParcelable
        // stored. A data value that was null is written as a marker and read back as null.
        data = in.readParcelable(QuestionAnswer.class.getClassLoader());
    }

    public static final Creator<QuestionAnswerBase> CREATOR = new Creator<QuestionAnswerBase>() {
        @Override
        public QuestionAnswerBase createFromParcel(Parcel in) {
            return new QuestionAnswerBase(in);
        }

        @Override
        public QuestionAnswerBase[] newArray(int size) {
            return new QuestionAnswerBase[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rcode);
        dest.writeString(msg);
        dest.writeParcelable(data, flags);
    }
}
