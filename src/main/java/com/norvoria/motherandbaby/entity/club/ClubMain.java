/*
 * Holds two lists of ClubBean. Each list starts empty, so its getter returns an empty list rather
 * than null until a setter replaces it.
 */
package com.norvoria.motherandbaby.entity.club;

import java.util.ArrayList;
import java.util.List;

public class ClubMain {
    private List<ClubBean> local_store = new ArrayList<>();//本地服务中心（热推）
    private List<ClubBean> nearby_store = new ArrayList<>(); //附近的服务中心

    public List<ClubBean> getLocal_store() {
        return local_store;
    }

    public List<ClubBean> getNearby_store() {
        return nearby_store;
    }

    /**
     * Stores the given reference as it is, so passing null makes getLocal_store return null.
     */
    public void setLocal_store(List<ClubBean> local_store) {
        this.local_store = local_store;
    }

    public void setNearby_store(List<ClubBean> nearby_store) {
        this.nearby_store = nearby_store;
    }
}
