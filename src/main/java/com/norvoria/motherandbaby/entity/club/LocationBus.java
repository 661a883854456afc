/*
 * Wraps a single ClubLocalAddress so it can be passed around as one object; the constructor sets
 * it and the setter may replace it, null included.
 */
package com.norvoria.motherandbaby.entity.club;

/**
 * description: 本地地址实体类
 */
public class LocationBus {
    private ClubLocalAddress clubLocalAddress;

    public LocationBus(ClubLocalAddress clubLocalAddress) {
        this.clubLocalAddress = clubLocalAddress;
    }

    public ClubLocalAddress getClubLocalAddress() {
        return clubLocalAddress;
    }

    public void setClubLocalAddress(ClubLocalAddress clubLocalAddress) {
        this.clubLocalAddress = clubLocalAddress;
    }
}
