/*
 * Event carrying one constructor-set int that vaccine list receivers read.
 */
package com.norvoria.motherandbaby.entity.tools.vaccine;

/**
 * 疫苗变更事件；type 0 表示疫苗列表需要重新加载
 */
public class VaccineBus {
    private int type;

    public VaccineBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
