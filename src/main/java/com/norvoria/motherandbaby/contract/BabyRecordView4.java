/*
 * View contract that receives a list of BabyRecordEntity records to display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;

import java.util.List;

public interface BabyRecordView4 extends BaseView {
    void showBabyRecords(List<BabyRecordEntity> data);
}
