/*
 * Describes one expert: identity, location, hospital, department, title, credentials, consultation
 * counts and prices. It moves between components as a Parcelable. Code builds it with the
 * no-argument constructor and setters. writeToParcel flattens all 30 fields in one fixed order,
 * and the protected Parcel constructor, reached through CREATOR, reads them back in that order.
 * ConsultaSearchBean parcels lists of these through the same CREATOR. No field is validated or
 * derived from another, and with no equals or hashCode two beans with the same expert_id are
 * distinct objects.
 */
package com.norvoria.motherandbaby.entity.consulta;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpertBean implements Parcelable {

    /**
     * A count stored on each bean; nothing in this class computes or checks it.
     */
    private int expert_total;
    private long expert_id;             //专家ID
    private String real_name;           //专家姓名
    private String photo_src;           //专家头像路径
    /**
     * A raw int with no mapping in this class; any meaning of its values lives in callers.
     */
    private int sex;
    private String province_code;       //省
    private String city_code;      //市
    private String county_code;    //县/区
    private String province ;
    private String city ;
    private String county ;
    private long hospital_id;      //医院ID
    private String hospital_name;   //医院名称
    private long department_id;     //科室ID
    private String department_name; //科室名称
    /**
     * title_id and title_name are independent, so changing one through its setter leaves the other
     * as it was.
     */
    private long title_id;
    private String title_name;     //专家职称
    /**
     * status, style and consult_state are plain ints that this class never interprets or limits.
     */
    private int status;
    /**
     * Image paths are kept as plain strings; nothing checks that they are non-null or well formed.
     */
    private String certification_images_src;
    private String professional_images_src;
    private String introduction;
    private int diagnosis_number;
    private int itcon_number;
    private int style;
    /**
     * Prices are floats, so most decimal amounts are only approximate. For example, 19.9f widens
     * to 19.899999618530273 as a double, and display code needs rounding to show 19.90.
     */
    private float diagnosis_price;
    private float itcon_price;
    /**
     * Stored alongside the two specific prices; nothing here derives it from them, so all three
     * are set separately.
     */
    private float price;
    private int consult_state;
    /**
     * A String, unlike the long ids above, so null and empty are both possible and differ from
     * each other.
     */
    private String order_id;            //订单ID
    private int consultation_count;

    /**
     * Leaves numbers at 0 and strings at null, so an expert_id of 0 cannot be told apart from an
     * unset id.
     */
    public ExpertBean() {
    }

    public String getCertification_images_src() {
        return certification_images_src;
    }

    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public int getConsult_state() {
        return consult_state;
    }

    public int getConsultation_count() {
        return consultation_count;
    }

    public String getCounty() {
        return county;
    }

    public String getCounty_code() {
        return county_code;
    }

    public long getDepartment_id() {
        return department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public int getDiagnosis_number() {
        return diagnosis_number;
    }

    public float getDiagnosis_price() {
        return diagnosis_price;
    }

    public long getExpert_id() {
        return expert_id;
    }

    public int getExpert_total() {
        return expert_total;
    }

    public long getHospital_id() {
        return hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getItcon_number() {
        return itcon_number;
    }

    public float getItcon_price() {
        return itcon_price;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPhoto_src() {
        return photo_src;
    }

    public float getPrice() {
        return price;
    }

    public String getProfessional_images_src() {
        return professional_images_src;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getReal_name() {
        return real_name;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public int getStyle() {
        return style;
    }

    public long getTitle_id() {
        return title_id;
    }

    public String getTitle_name() {
        return title_name;
    }

    public void setCertification_images_src(String certification_images_src) {
        this.certification_images_src = certification_images_src;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setConsult_state(int consult_state) {
        this.consult_state = consult_state;
    }

    public void setConsultation_count(int consultation_count) {
        this.consultation_count = consultation_count;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public void setDepartment_id(long department_id) {
        this.department_id = department_id;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public void setDiagnosis_number(int diagnosis_number) {
        this.diagnosis_number = diagnosis_number;
    }

    public void setDiagnosis_price(float diagnosis_price) {
        this.diagnosis_price = diagnosis_price;
    }

    public void setExpert_id(long expert_id) {
        this.expert_id = expert_id;
    }

    public void setExpert_total(int expert_total) {
        this.expert_total = expert_total;
    }

    public void setHospital_id(long hospital_id) {
        this.hospital_id = hospital_id;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setItcon_number(int itcon_number) {
        this.itcon_number = itcon_number;
    }

    public void setItcon_price(float itcon_price) {
        this.itcon_price = itcon_price;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPhoto_src(String photo_src) {
        this.photo_src = photo_src;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProfessional_images_src(String professional_images_src) {
        this.professional_images_src = professional_images_src;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle_id(long title_id) {
        this.title_id = title_id;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel holds no field names, so this list is the format and must match the Parcel
     * constructor entry for entry and type for type. Writes mix int, long, String and float;
     * reading a value back as a different type, for example a double where a float was written,
     * shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.expert_total);
        dest.writeLong(this.expert_id);
        dest.writeString(this.real_name);
        dest.writeString(this.photo_src);
        dest.writeInt(this.sex);
        dest.writeString(this.province_code);
        dest.writeString(this.city_code);
        dest.writeString(this.county_code);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeLong(this.hospital_id);
        dest.writeString(this.hospital_name);
        dest.writeLong(this.department_id);
        dest.writeString(this.department_name);
        dest.writeLong(this.title_id);
        dest.writeString(this.title_name);
        dest.writeInt(this.status);
        dest.writeString(this.certification_images_src);
        dest.writeString(this.professional_images_src);
        dest.writeString(this.introduction);
        dest.writeInt(this.diagnosis_number);
        dest.writeInt(this.itcon_number);
        dest.writeInt(this.style);
        // The three float prices are written back to back at 4 bytes each. Reordering them on one
        // side only would swap diagnosis_price, itcon_price and price when read, with no error,
        // since all three are floats.
        dest.writeFloat(this.diagnosis_price);
        dest.writeFloat(this.itcon_price);
        dest.writeFloat(this.price);
        dest.writeInt(this.consult_state);
        dest.writeString(this.order_id);
        dest.writeInt(this.consultation_count);
    }

    /**
     * Rebuilds a bean by reading values in exactly the writeToParcel order; null strings written
     * there come back as null. It is protected, so code outside the package and its subclasses
     * goes through CREATOR.
     */
    protected ExpertBean(Parcel in) {
        this.expert_total = in.readInt();
        this.expert_id = in.readLong();
        this.real_name = in.readString();
        this.photo_src = in.readString();
        this.sex = in.readInt();
        this.province_code = in.readString();
        this.city_code = in.readString();
        this.county_code = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.hospital_id = in.readLong();
        this.hospital_name = in.readString();
        this.department_id = in.readLong();
        this.department_name = in.readString();
        this.title_id = in.readLong();
        this.title_name = in.readString();
        this.status = in.readInt();
        this.certification_images_src = in.readString();
        this.professional_images_src = in.readString();
        this.introduction = in.readString();
        this.diagnosis_number = in.readInt();
        this.itcon_number = in.readInt();
        this.style = in.readInt();
        this.diagnosis_price = in.readFloat();
        this.itcon_price = in.readFloat();
        this.price = in.readFloat();
        this.consult_state = in.readInt();
        this.order_id = in.readString();
        this.consultation_count = in.readInt();
    }

    /**
     * Used by name by Android, and by createTypedArrayList in ConsultaSearchBean, to rebuild
     * experts from a parcel.
     */
    public static final Creator<ExpertBean> CREATOR = new Creator<ExpertBean>() {
        @Override
        public ExpertBean createFromParcel(Parcel source) {
            return new ExpertBean(source);
        }

        @Override
        public ExpertBean[] newArray(int size) {
            // Returns size null slots, filled later by whoever unparcels the array.
            return new ExpertBean[size];
        }
    };
}
