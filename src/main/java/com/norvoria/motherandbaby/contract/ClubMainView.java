/*
 * View side of the club main screen, with one callback for the single ClubMain object and one for
 * the ClubHotBean list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubHotBean;
import com.norvoria.motherandbaby.entity.club.ClubMain;

import java.util.List;

public interface ClubMainView extends BaseView {
    void showClubMain(ClubMain clubMain);

    void showClubHot(List<ClubHotBean> data);
}
