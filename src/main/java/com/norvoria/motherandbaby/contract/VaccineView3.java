/*
 * Callbacks that take a list of VaccineMainBean, and a list of BabyInfo passed together with an
 * isVoice flag.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineMainBean;

import java.util.List;

public interface VaccineView3 extends BaseView {
    void showVaccines(
            List<VaccineMainBean> list
    );
    void showBabies(
            List<BabyInfo> list, boolean isVoice
    );
}
