/*
 * Plain mutable holder of string fields plus one nested Pinfo, with a getter and setter for each
 * field and no behaviour of its own. Setters store whatever they are given, including null, and
 * nothing ties one field to another. Every value except pinfo is kept as a String, so
 * numeric-looking fields such as num, quantity or sum are never parsed or range-checked here.
 * Unlike Pinfo, this class implements neither Parcelable nor Serializable.
 */
package com.norvoria.motherandbaby.entity.bean;

public class AwitPacket {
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

	public String getPcode() {
		return pcode;
	}

	public void setPcode(String psgid) {
		this.pcode = psgid;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String psgpurpose) {
		this.pic = psgpurpose;
	}

	public Pinfo getPinfo() {
		return pinfo;
	}

	/**
	 * Stores the reference as given, so later changes made to that Pinfo object show through this
	 * holder too.
	 */
	public void setPinfo(Pinfo pinfo) {
		this.pinfo = pinfo;
	}

	public String getQuanti() {
		return quanti;
	}

	public void setQuanti(String psgtype) {
		this.quanti = psgtype;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String psgtypedesc) {
		this.quantity = psgtypedesc;
	}

	public String getRegtime() {
		return regtime;
	}

	public void setRegtime(String uifid) {
		this.regtime = uifid;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String userfullname) {
		this.sum = userfullname;
	}
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
	/**
	 * Field declarations sit after the accessors; their order has no effect here because this
	 * class does no serialization of its own.
	 */
	private String code;
	private String desc;
	private String id;
	private String item_hash;
	private String name;
	private String num;
	private String pcode;
	private String pic;
	private Pinfo pinfo;
	private String quanti;
	private String quantity;
	private String regtime;
	private String sum;


	private String type;
	private String uid;


}
