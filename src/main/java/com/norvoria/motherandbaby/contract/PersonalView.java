/*
 * Extends BaseView with callbacks for PersonalInfo, a BabyInfo list, and a status report carrying
 * a numeric code, a message and a list position.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;

import java.util.List;

public interface PersonalView extends BaseView {

    void showPersonalInfo(PersonalInfo personalInfo);

    void showPersonalStatus(int successCode, String message, int position);

    void showBabyInfos(List<BabyInfo> babyInfos);
}
