/*
 * Display contract for the FlowersRecord list that FlowersRecordApi returns; it extends BaseView
 * like the other view contracts here.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.FlowersRecord;

import java.util.List;

public interface FlowersRecordView extends BaseView {

    /**
     * 获取浇花记录
     */
    void showFlowersRecords(List<FlowersRecord> flowersRecords);

}
