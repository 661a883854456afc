/*
 * Extends BaseView with a single callback that hands over the ClubService entries as a List.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubService;

import java.util.List;

/**
 * Receives the ClubService list for display.
 */
public interface ClubServiceView3 extends BaseView {
    void showClubServices(
            List<ClubService> list
    );
}
