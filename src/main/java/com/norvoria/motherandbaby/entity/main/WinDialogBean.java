/*
 * Plain holder for a vaccine entry: a nickname, an int inoculation period, a count, an overdue
 * flag and a vaccine name, exposed through getters and setters. It is not Parcelable, so putting
 * it in an Intent extra needs some other form of serialization.
 */
package com.norvoria.motherandbaby.entity.main;

public class WinDialogBean {

    /**
     * nick_name : 宝宝名子
     * inoculation_period : 年龄阶段
     * num : 6
     * overdue_flag : 1
     * vaccine_name : 卡介苗
     */

    private String nick_name;
    private int inoculation_period;
    private int num;
    private int overdue_flag;
    private String vaccine_name;

    public int getInoculation_period() {
        return inoculation_period;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getNum() {
        return num;
    }

    public int getOverdue_flag() {
        return overdue_flag;
    }

    public String getVaccine_name() {
        return vaccine_name;
    }

    public void setInoculation_period(int inoculation_period) {
        this.inoculation_period = inoculation_period;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Stores the flag as a raw int; nothing here limits it to particular values.
     */
    public void setOverdue_flag(int overdue_flag) {
        this.overdue_flag = overdue_flag;
    }

    public void setVaccine_name(String vaccine_name) {
        this.vaccine_name = vaccine_name;
    }
}
