/*
 * Callbacks that receive a PersonalInfo, or a message String paired with a long positionId.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;

public interface PersonalInfoView extends BaseView {
    void showPersonalInfo(
            PersonalInfo entity
    );
    void showInfoSaved(
            String messageText, long positionId
    );
}
