/*
 * View callback that receives a list of club services together with a page number.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubService;

import java.util.List;

public interface ClubServiceView extends BaseView {

    void showServices(List<ClubService> serviceList, int page);

}
