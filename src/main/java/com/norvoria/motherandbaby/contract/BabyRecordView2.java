/*
 * Callbacks a presenter uses to hand a view one BabyInfo, and separately a list of
 * BabyRecordEntity items, each through its own method.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;

import java.util.List;

public interface BabyRecordView2 extends BaseView {

    void showBabyInfo(BabyInfo entity);

    void showBabyRecords(List<BabyRecordEntity> entity);
}
