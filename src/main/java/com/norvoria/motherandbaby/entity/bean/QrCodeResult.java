/*
 * Holds a type string alongside store, info, course, staff and expert ids, a store name, a real
 * name and an invitation code, with plain getters and setters and no checks. The ids are primitive
 * longs, so an id that was never set reads as 0 rather than null, while unset string fields read
 * as null.
 */
package com.norvoria.motherandbaby.entity.bean;

public class QrCodeResult {
	/**
	 * The class never reads type itself; nothing here links its value to which of the ids is
	 * filled.
	 */
	private String type;

	private String store_name;

	private long store_id;

	private long info_id;
	private long course_id;//课程id
	private long staff_id;
	private long expert_id;//专家id
	private String real_name;//专家姓名

	private String invitation_code;//邀请码

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getInvitation_code() {
		return invitation_code;
	}

	public void setInvitation_code(String invitation_code) {
		this.invitation_code = invitation_code;
	}

	public long getStore_id() {
		return store_id;
	}

	public void setStore_id(long store_id) {
		this.store_id = store_id;
	}
	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public long getInfo_id() {
		return info_id;
	}

	public void setInfo_id(long info_id) {
		this.info_id = info_id;
	}

	public long getCourse_id() {
		return course_id;
	}

	public void setCourse_id(long course_id) {
		this.course_id = course_id;
	}

	public long getStaff_id() {
		return staff_id;
	}

	public void setStaff_id(long staff_id) {
		this.staff_id = staff_id;
	}
	public long getExpert_id() {
		return expert_id;
	}

	public void setExpert_id(long expert_id) {
		this.expert_id = expert_id;
	}

	public String getReal_name() {
		return real_name;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}
}
