/*
 * View contract that receives a list of ConsultProcess entries from the club entity package.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ConsultProcess;

import java.util.List;

public interface ConsultProcessView extends BaseView {
    void showConsultProcesses(List<ConsultProcess> data);
}
