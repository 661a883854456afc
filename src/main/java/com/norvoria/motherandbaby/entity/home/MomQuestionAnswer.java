/*
 * Represents one seed article entry: title, abstract, content, an optional yes/no question with
 * its two answer options, and a show marker. Strings and ints are parceled directly, and the two
 * MomAnswer objects are nested with writeParcelable, so each element of a MomChange list carries
 * its answers inside it. The existing note says the question and both answers are empty when
 * question_flag is 2. For a null answer, writeParcelable writes a null marker that readParcelable
 * turns back into null.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc: 种子文章
 */
public class MomQuestionAnswer implements Parcelable {
    private String title;//标题
    private String mom_abstract;//摘要
    private String content;//种子内容
    //是否是问答1-显示问答，2-不显示（种子之情问？有时候这里就不会显示是/不是）
    private int question_flag;///question_flag=2时不显示问答，这时question，yes_answer，no_answer都没数据
    private String question;//问题
    private MomAnswer yes_answer;
    private MomAnswer no_answer;
    //该问题是否显示
    private int show;

    public String getContent() {
        return content;
    }

    public String getMom_abstract() {
        return mom_abstract;
    }

    public String getQuestion() {
        return question;
    }

    public int getQuestion_flag() {
        return question_flag;
    }

    public int getShow() {
        return show;
    }

    public String getTitle() {
        return title;
    }

    public MomAnswer getYes_answer() {
        return yes_answer;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMom_abstract(String mom_abstract) {
        this.mom_abstract = mom_abstract;
    }

    public MomAnswer getNo_answer() {
        return no_answer;
    }

    public void setNo_answer(MomAnswer no_answer) {
        this.no_answer = no_answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion_flag(int question_flag) {
        this.question_flag = question_flag;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYes_answer(MomAnswer yes_answer) {
        this.yes_answer = yes_answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.mom_abstract);
        dest.writeString(this.content);
        dest.writeInt(this.question_flag);
        dest.writeString(this.question);
        // The same flags are passed on to the nested answers, and each answer is written as its
        // class name followed by its own fields.
        dest.writeParcelable(this.yes_answer, flags);
        dest.writeParcelable(this.no_answer, flags);
        dest.writeInt(this.show);
    }

    protected MomQuestionAnswer(Parcel in) {
        this.title = in.readString();
        this.mom_abstract = in.readString();
        this.content = in.readString();
        this.question_flag = in.readInt();
        this.question = in.readString();
        // The MomAnswer class loader lets readParcelable find the class named in the stream. The
        // yes answer must be read before the no answer because that is the write order.
        this.yes_answer = in.readParcelable(MomAnswer.class.getClassLoader());
        this.no_answer = in.readParcelable(MomAnswer.class.getClassLoader());
        this.show = in.readInt();
    }

    public static final Parcelable.Creator<MomQuestionAnswer> CREATOR = new Parcelable.Creator<MomQuestionAnswer>() {
        @Override
        public MomQuestionAnswer createFromParcel(Parcel source) {
            return new MomQuestionAnswer(source);
        }

        @Override
        public MomQuestionAnswer[] newArray(int size) {
            return new MomQuestionAnswer[size];
        }
    };
}
