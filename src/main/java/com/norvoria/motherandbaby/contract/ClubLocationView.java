/*
 * View contract extending BaseView with two callbacks: one receives a ClubRegion list, the other a
 * ClubCity list together with the boolean isHot flag.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubCity;
import com.norvoria.motherandbaby.entity.club.ClubRegion;

import java.util.List;

public interface ClubLocationView extends BaseView {

    /**
     * 显示定位区域
     *
     * @param clubRegions
     */
    void showRegions(List<ClubRegion> clubRegions);

    /**
     * 显示定位城市
     * @param cities
     * @param isHot
     */
    void showCities(List<ClubCity> cities, boolean isHot);
}
