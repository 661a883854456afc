/*
 * Pairs an audio url with a long duration and makes the pair Parcelable; url is written before
 * duration and read back in that same order.
 */
package com.norvoria.motherandbaby.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioEntity implements Parcelable{
	
	private String url;  
	private long duration;  
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public long getDuration() {
		return duration;
	}
	public void setDuration(long duration) {
		this.duration = duration;
	}
	public AudioEntity(String url, long duration) {
		super();
		this.url = url;
		this.duration = duration;
	}

	/**
	 * Takes the same two values in reverse order, so a call can pass duration first; both
	 * constructors fill the same two fields.
	 */
	public AudioEntity( long duration,String url) {
		super();
		this.url = url;
		this.duration = duration;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.url);
		dest.writeLong(this.duration);
	}
	protected AudioEntity(Parcel in) {
		this.url = in.readString();
		this.duration = in.readLong();
	}
						  
	/**
	 * Android finds this static CREATOR when unparceling; it rebuilds each instance through the
	 * protected Parcel constructor and makes typed arrays through newArray.
	 */
	public static final Parcelable.Creator<AudioEntity> CREATOR = new Creator<AudioEntity>() {
		@Override
		public AudioEntity[] newArray(int size) {
			return new AudioEntity[size];
		}

		@Override
		public AudioEntity createFromParcel(Parcel source) {
			return new AudioEntity(source);
		}
	};


}
