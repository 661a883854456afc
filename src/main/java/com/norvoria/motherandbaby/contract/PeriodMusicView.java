/*
 * View callback that receives a list of PeriodMusic items, extending the framework BaseView
 * contract.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.education.PeriodMusic;

import java.util.List;

public interface PeriodMusicView extends BaseView {
    void showPeriodMusic(List<PeriodMusic> retList);
}
