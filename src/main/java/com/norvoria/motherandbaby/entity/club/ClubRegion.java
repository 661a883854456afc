/*
 * Pairs a title with a list of ClubCity entries. The list starts empty, so getCity returns an
 * empty list until setCity replaces it, possibly with null.
 */
package com.norvoria.motherandbaby.entity.club;

import java.util.ArrayList;
import java.util.List;

public class ClubRegion {
    private String title;
    private List<ClubCity> city = new ArrayList<>();

    public List<ClubCity> getCity() {
        return city;
    }

    public String getTitle() {
        return title;
    }

    public void setCity(List<ClubCity> city) {
        this.city = city;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
