/*
 * Describes one vaccine entry in a schedule: its flags, timing, descriptive texts and a list of
 * related VaccineArticleBean objects, carried as a Parcel. writeToParcel writes twelve scalar or
 * string fields and then the article list, with each article flattened by its own writeToParcel.
 * The Parcel constructor mirrors that order and rebuilds the list through
 * VaccineArticleBean.CREATOR. VaccineMainBean nests lists of this type the same way.
 */
package com.norvoria.motherandbaby.entity.tools.vaccine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 月龄对应疫苗
 */
public class VaccineBean implements Parcelable {
    /**记录id*/
    private long recoder_id;
    /** 疫苗id*/
    private long vaccine_id;
    /**疫苗名称*/
    private String name;
    /**针数*/
    private int frequency;
    /**是否必须：0代表可选 1代表必选*/
    private int need_flag;
    /**完成状态：1代表是 0代表否*/
    private int finish_flag;
    /**接种期 */
    private int inoculation_period;
    /**接种日*/
    private long inoculation_time;
    /**免疫原理*/
    private String reason;
    /**预防疾病*/
    private String principle;
    /**接种方法*/
    private String method;
    /**禁忌反应*/
    private String contraindication;
    /** 相关文章*/
    private List<VaccineArticleBean> list = new ArrayList<>();

    /**
     * Reads back in write order: recoder_id, vaccine_id, name, four ints (frequency, need_flag,
     * finish_flag, inoculation_period), inoculation_time, four strings, then the list. The empty
     * ArrayList from the field initializer is replaced here, so a list that was written as null
     * comes back null rather than empty.
     */
    protected VaccineBean(Parcel in) {
        recoder_id = in.readLong();
        vaccine_id = in.readLong();
        name = in.readString();
        frequency = in.readInt();
        need_flag = in.readInt();
        finish_flag = in.readInt();
        inoculation_period = in.readInt();
        inoculation_time = in.readLong();
        reason = in.readString();
        principle = in.readString();
        method = in.readString();
        contraindication = in.readString();
        list = in.createTypedArrayList(VaccineArticleBean.CREATOR);
    }

    /**
     * VaccineMainBean passes this to createTypedArrayList to rebuild its list of vaccines.
     */
    public static final Creator<VaccineBean> CREATOR = new Creator<VaccineBean>() {
        @Override
        public VaccineBean createFromParcel(Parcel in) {
            return new VaccineBean(in);
        }

        @Override
        public VaccineBean[] newArray(int size) {
            return new VaccineBean[size];
        }
    };

    public String getContraindication() {
        return contraindication;
    }

    public int getFinish_flag() {
        return finish_flag;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getInoculation_period() {
        return inoculation_period;
    }

    public long getInoculation_time() {
        return inoculation_time;
    }

    /**
     * Returns the field itself rather than a copy, so changes the caller makes show up in this
     * bean and in any later writeToParcel.
     */
    public List<VaccineArticleBean> getList() {
        return list;
    }

    public String getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public int getNeed_flag() {
        return need_flag;
    }

    public String getPrinciple() {
        return principle;
    }

    public String getReason() {
        return reason;
    }

    public long getRecoder_id() {
        return recoder_id;
    }

    public long getVaccine_id() {
        return vaccine_id;
    }

    public void setContraindication(String contraindication) {
        this.contraindication = contraindication;
    }

    public void setFinish_flag(int finish_flag) {
        this.finish_flag = finish_flag;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setInoculation_period(int inoculation_period) {
        this.inoculation_period = inoculation_period;
    }

    public void setInoculation_time(long inoculation_time) {
        this.inoculation_time = inoculation_time;
    }

    /**
     * Stores the given reference as is. A null list is kept and is later parcelled as a null list.
     */
    public void setList(List<VaccineArticleBean> list) {
        this.list = list;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeed_flag(int need_flag) {
        this.need_flag = need_flag;
    }

    public void setPrinciple(String principle) {
        this.principle = principle;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRecoder_id(long recoder_id) {
        this.recoder_id = recoder_id;
    }

    public void setVaccine_id(long vaccine_id) {
        this.vaccine_id = vaccine_id;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must stay in step with the Parcel constructor. writeTypedList writes the list
     * size and then each article in turn, or writes a size of -1 when the list is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(recoder_id);
        dest.writeLong(vaccine_id);
        dest.writeString(name);
        dest.writeInt(frequency);
        dest.writeInt(need_flag);
        dest.writeInt(finish_flag);
        dest.writeInt(inoculation_period);
        dest.writeLong(inoculation_time);
        dest.writeString(reason);
        dest.writeString(principle);
        dest.writeString(method);
        dest.writeString(contraindication);
        dest.writeTypedList(list);
    }
}
