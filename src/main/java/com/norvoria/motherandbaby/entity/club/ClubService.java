/*
 * Parcelable record of a store's service offering. It holds store and service ids, names, image
 * sources, an introduction, counts, a level, a collection flag, two phone strings, open and close
 * times as floats, and a list of image strings. writeToParcel writes all sixteen fields in one
 * fixed order and the Parcel constructor reads them back in that order, ending with the list.
 * CREATOR hands that constructor to Android, and the rest of the class is getters and setters with
 * no checks.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ClubService implements Parcelable {
    private long store_id;
    private long service_id;
    private String store_name;
    private String main_images_src;
    /**
     * images_src is a single string held alongside main_images_src and images_list; nothing here
     * derives one from another.
     */
    private String images_src;
    private String service_name;
    private String introduction;
    private int reservation_quantity;
    private int feedback_quantity;
    private String level;
    /**
     * An int passed through unchanged; this class neither checks nor interprets its values.
     */
    private int collection_flag;
    private String contact_phone;
    private String telphone;
    /**
     * These floats are written with writeFloat, so they round-trip exactly. Nothing checks that
     * close_time is greater than open_time.
     */
    private float open_time;
    private float close_time;
    /**
     * Starts empty for objects built elsewhere, but the Parcel constructor overwrites it. If a
     * null list was written, createStringArrayList returns null rather than an empty list.
     */
    private List<String> images_list = new ArrayList<>();

    /**
     * This is the only declared constructor, so the class has no no-argument form. Its reads
     * mirror writeToParcel field for field; swapping the two quantity reads, say, would exchange
     * the reservation and feedback counts.
     */
    protected ClubService(Parcel in) {
        this.store_id = in.readLong();
        this.service_id = in.readLong();
        this.store_name = in.readString();
        this.main_images_src = in.readString();
        this.images_src = in.readString();
        this.service_name = in.readString();
        this.introduction = in.readString();
        this.reservation_quantity = in.readInt();
        this.feedback_quantity = in.readInt();
        this.level = in.readString();
        this.collection_flag = in.readInt();
        this.contact_phone = in.readString();
        this.telphone = in.readString();
        this.open_time = in.readFloat();
        this.close_time = in.readFloat();
        // Reads the list count and then that many strings, so a three-item list comes back as a
        // new ArrayList holding the same three strings in order.
        this.images_list = in.createStringArrayList();
    }

    public long getStore_id() {
        return store_id;
    }

    public void setStore_id(long store_id) {
        this.store_id = store_id;
    }

    public long getService_id() {
        return service_id;
    }

    public void setService_id(long service_id) {
        this.service_id = service_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getMain_images_src() {
        return main_images_src;
    }

    public void setMain_images_src(String main_images_src) {
        this.main_images_src = main_images_src;
    }

    public String getImages_src() {
        return images_src;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getReservation_quantity() {
        return reservation_quantity;
    }

    public void setReservation_quantity(int reservation_quantity) {
        this.reservation_quantity = reservation_quantity;
    }

    public int getFeedback_quantity() {
        return feedback_quantity;
    }

    public void setFeedback_quantity(int feedback_quantity) {
        this.feedback_quantity = feedback_quantity;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getCollection_flag() {
        return collection_flag;
    }

    public void setCollection_flag(int collection_flag) {
        this.collection_flag = collection_flag;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public float getOpen_time() {
        return open_time;
    }

    public void setOpen_time(float open_time) {
        this.open_time = open_time;
    }

    public float getClose_time() {
        return close_time;
    }

    public void setClose_time(float close_time) {
        this.close_time = close_time;
    }

    public List<String> getImages_list() {
        return images_list;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getImages_list
     * and are what writeToParcel writes.
     */
    public void setImages_list(List<String> images_list) {
        this.images_list = images_list;
    }

    /**
     * Returns 0 because the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.store_id);
        dest.writeLong(this.service_id);
        dest.writeString(this.store_name);
        dest.writeString(this.main_images_src);
        dest.writeString(this.images_src);
        dest.writeString(this.service_name);
        dest.writeString(this.introduction);
        dest.writeInt(this.reservation_quantity);
        dest.writeInt(this.feedback_quantity);
        dest.writeString(this.level);
        dest.writeInt(this.collection_flag);
        dest.writeString(this.contact_phone);
        dest.writeString(this.telphone);
        dest.writeFloat(this.open_time);
        dest.writeFloat(this.close_time);
        // Written last, as a count followed by each string, to match the final read in the
        // constructor. Any field added after it must be appended in both methods.
        dest.writeStringList(this.images_list);
    }

    public static final Creator<ClubService> CREATOR = new Creator<ClubService>() {
        @Override
        public ClubService createFromParcel(Parcel source) {
            return new ClubService(source);
        }

        @Override
        public ClubService[] newArray(int size) {
            return new ClubService[size];
        }
    };
}
