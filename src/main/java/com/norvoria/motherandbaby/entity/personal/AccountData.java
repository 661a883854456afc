/*
 * Carries an account type together with a password, a code, a data id and an update type as a
 * Parcelable, so the set can travel in an Intent or a Bundle. The public constructor sets only
 * account_type; pwd and code stay null and dataId and update_type stay 0 until their setters are
 * called. writeToParcel and the Parcel constructor share one field order.
 */
package com.norvoria.motherandbaby.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountData implements Parcelable{

    /**
     * pwd : string
     * code : string
     * account_type : 0
     */

    private String pwd;
    private String code;
    private long dataId;
    private int account_type;
    private int update_type;

    public AccountData(int account_type) {
        this.account_type = account_type;
    }

    public int getAccount_type() {
        return account_type;
    }

    public String getCode() {
        return code;
    }

    public long getDataId() {
        return dataId;
    }

    public String getPwd() {
        return pwd;
    }

    public int getUpdate_type() {
        return update_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setUpdate_type(int update_type) {
        this.update_type = update_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the same order as the Parcel constructor: two strings, a long, then two ints;
        // a mismatch misreads every field after it.
        dest.writeString(this.pwd);
        dest.writeString(this.code);
        dest.writeLong(this.dataId);
        dest.writeInt(this.account_type);
        dest.writeInt(this.update_type);
    }

    /**
     * Restores the fields in writeToParcel's order; CREATOR takes this path, not the public
     * constructor.
     */
    protected AccountData(Parcel in) {
        this.pwd = in.readString();
        this.code = in.readString();
        this.dataId = in.readLong();
        this.account_type = in.readInt();
        this.update_type = in.readInt();
    }

    /**
     * Android looks this field up by name when it reads an AccountData back from a Parcel.
     */
    public static final Creator<AccountData> CREATOR = new Creator<AccountData>() {
        @Override
        public AccountData createFromParcel(Parcel source) {
            return new AccountData(source);
        }

        @Override
        public AccountData[] newArray(int size) {
            return new AccountData[size];
        }
    };
}
