/*
 * Pairs an FAQ question with its answer and a flag for whether the answer is shown. The flag is
 * kept when the object is parcelled.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 常见问题对象
 */
public class FaqHelpBean implements Parcelable {
    /**常见问题id*/
    private long faq_id;
    /**问题*/
    private String problem;
    /**答案*/
    private String answer;
    /**是否显示答案*/
    private boolean isShow;

    /**
     * The show flag comes back true for any non-zero byte, which matches the 1 or 0 that
     * writeToParcel stores.
     */
    protected FaqHelpBean(Parcel in) {
        faq_id = in.readLong();
        problem = in.readString();
        answer = in.readString();
        isShow = in.readByte() != 0;
    }

    public static final Creator<FaqHelpBean> CREATOR = new Creator<FaqHelpBean>() {
        @Override
        public FaqHelpBean createFromParcel(Parcel in) {
            return new FaqHelpBean(in);
        }

        @Override
        public FaqHelpBean[] newArray(int size) {
            return new FaqHelpBean[size];
        }
    };

    public String getAnswer() {
        return answer;
    }

    public long getFaq_id() {
        return faq_id;
    }

    public String getProblem() {
        return problem;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setFaq_id(long faq_id) {
        this.faq_id = faq_id;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    /**
     * Sets the flag that isShow returns. The flag travels with the object when it is parcelled.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * isShow is stored as a byte, 1 for true and 0 for false. It is written last to match the
     * constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(faq_id);
        dest.writeString(problem);
        dest.writeString(answer);
        dest.writeByte((byte) (isShow ? 1 : 0));
    }
}
