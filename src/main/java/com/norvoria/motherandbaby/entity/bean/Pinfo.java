/*
 * Plain holder of twenty-five string fields with a getter and setter for each, made Parcelable so
 * Android can flatten and rebuild it. writeToParcel and the Parcel constructor list all
 * twenty-five fields in one shared order that differs from the declaration order, starting with
 * id, parentid and uid and ending with regtime, num and quanti. Every value, including coordinates
 * and counts, stays a String, so nothing is parsed or checked here. The only constructor reads
 * from a Parcel; AwitPacket holds one of these as a nested value.
 */
package com.norvoria.motherandbaby.entity.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Suppresses the Android lint check named ParcelCreator for this class.
 */
@SuppressLint("ParcelCreator")
public class Pinfo implements Parcelable {

	public String getCode() {
		return code;
	}

	public void setCode(String pcode) {
		this.code = pcode;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String pidesc) {
		this.desc = pidesc;
	}

	public String getId() {
		return id;
	}

	public void setId(String pidid) {
		this.id = pidid;
	}

	public String getItem_hash() {
		return item_hash;
	}

	public void setItem_hash(String pitem_hash) {
		this.item_hash = pitem_hash;
	}

	public String getName() {
		return name;
	}

	public void setName(String piname) {
		this.name = piname;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String pipcount) {
		this.num = pipcount;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String psgid) {
		this.sum = psgid;
	}

	public String getQuanti() {
		return quanti;
	}

	public void setQuanti(String psgpurpose) {
		this.quanti = psgpurpose;
	}

	public String getRegtime() {
		return regtime;
	}

	public void setRegtime(String psgtype) {
		this.regtime = psgtype;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String psgtypedesc) {
		this.addr = psgtypedesc;
	}
	public String getType() {
		return type;
	}

	public void setType(String uid) {
		this.type = uid;
	}
	public String getRecommend() {
		return recommend;
	}

	public void setRecommend(String pifilterid) {
		this.recommend = pifilterid;
	}
	/**
	 * Longitude and latitude are kept as strings exactly as set; no number format or range is
	 * enforced.
	 */
	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String picityid) {
		this.address = picityid;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String pilabelid) {
		this.province = pilabelid;
	}
	public String getCity() {
		return city;
	}

	public void setCity(String picityid) {
		this.city = picityid;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String pilabelid) {
		this.county = pilabelid;
	}
	public String getLabel() {
		return label;
	}

	public void setLabel(String pilabelid) {
		this.label = pilabelid;
	}
	public String getFilter() {
		return filter;
	}

	public void setFilter(String pifilterid) {
		this.filter = pifilterid;
	}
	public String getPics() {
		return pics;
	}

	public void setPics(String pifilterid) {
		this.pics = pifilterid;
	}
	public String getValid() {
		return valid;
	}

	public void setValid(String pifilterid) {
		this.valid = pifilterid;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pifilterid) {
		this.pic = pifilterid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String pifilterid) {
		this.uid = pifilterid;
	}
	public String getParentid() {
		return parentid;
	}

	public void setParentid(String pifilterid) {
		this.parentid = pifilterid;
	}

	/**
	 * The fields are declared after the accessors and in a different order from the parcel layout;
	 * only the parcel order matters for round trips.
	 */
	private String code;
	private String desc;
	private String id;
	private String item_hash;
	private String name;
	private String num;
	private String sum;
	private String quanti;
	private String regtime;
	private String addr;
	private String type;
	private String recommend;
	private String label;
	private String filter;
	private String province;
	private String city;
	private String county;
	private String lon;
	private String lat;
	private String address;
	private String pics;
	private String valid;
	private String pic;
	private String parentid;
	private String uid;


	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Every field goes through writeString, so each slot holds a string and null values are
	 * preserved; a new field must be inserted here and at the same position in the Parcel
	 * constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.parentid);
		dest.writeString(this.uid);
		dest.writeString(this.name);
		dest.writeString(this.valid);
		dest.writeString(this.label);
		dest.writeString(this.desc);
		dest.writeString(this.filter);
		dest.writeString(this.pic);
		dest.writeString(this.addr);
		dest.writeString(this.type);
		dest.writeString(this.recommend);
		dest.writeString(this.province);
		dest.writeString(this.city);
		dest.writeString(this.county);
		dest.writeString(this.lon);
		dest.writeString(this.lat);
		dest.writeString(this.address);
		dest.writeString(this.pics);
		dest.writeString(this.code);
		dest.writeString(this.item_hash);
		dest.writeString(this.sum);
		dest.writeString(this.regtime);
		dest.writeString(this.num);
		dest.writeString(this.quanti);
	}
	/**
	 * Reads the twenty-five strings back in writeToParcel's order; since every slot has the same
	 * type, a swapped line would not fail but would silently put one field's value into another.
	 */
	protected Pinfo(Parcel in) {
		this.id = in.readString();
		this.parentid = in.readString();
		this.uid = in.readString();
		this.name = in.readString();
		this.valid = in.readString();
		this.label = in.readString();
		this.desc = in.readString();
		this.filter = in.readString();
		this.pic = in.readString();
		this.addr = in.readString();
		this.type = in.readString();
		this.recommend = in.readString();
		this.province = in.readString();
		this.city = in.readString();
		this.county = in.readString();
		this.lon = in.readString();
		this.lat = in.readString();
		this.address = in.readString();
		this.pics = in.readString();
		this.code = in.readString();
		this.item_hash = in.readString();
		this.sum = in.readString();
		this.regtime = in.readString();
		this.num = in.readString();
		this.quanti = in.readString();
	}

	/**
	 * Android finds this static CREATOR by name when unparceling; createFromParcel uses the
	 * protected Parcel constructor and newArray builds Pinfo arrays.
	 */
	public static final Parcelable.Creator<Pinfo> CREATOR = new Creator<Pinfo>() {
		@Override
		public Pinfo[] newArray(int size) {
			return new Pinfo[size];
		}

		@Override
		public Pinfo createFromParcel(Parcel source) {
			return new Pinfo(source);
		}
	};
}
