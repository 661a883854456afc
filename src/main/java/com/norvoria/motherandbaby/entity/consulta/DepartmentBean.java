/*
 * Pairs a department id with its name and parcels them as an int followed by a string; instances
 * are built only from a Parcel through CREATOR.
 */
package com.norvoria.motherandbaby.entity.consulta;

import android.os.Parcel;
import android.os.Parcelable;

public class DepartmentBean implements Parcelable {
    /**
     * Both fields are public, so code can assign them directly without the setters, which add no
     * checks anyway. The id is an int here, whereas ExpertBean keeps department_id as a long, so
     * moving one across needs a narrowing cast.
     */
    public int department_id;
    public String department_name;

    protected DepartmentBean(Parcel in) {
        department_id = in.readInt();
        department_name = in.readString();
    }

    public static final Creator<DepartmentBean> CREATOR = new Creator<DepartmentBean>() {
        @Override
        public DepartmentBean createFromParcel(Parcel in) {
            return new DepartmentBean(in);
        }

        @Override
        public DepartmentBean[] newArray(int size) {
            return new DepartmentBean[size];
        }
    };

    public int getDepartment_id() {
        return department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.department_id);
        dest.writeString(this.department_name);
    }
}
