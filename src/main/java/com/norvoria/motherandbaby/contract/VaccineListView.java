/*
 * Extends BaseView with one callback taking a list of VaccineBean entries.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;

import java.util.List;

public interface VaccineListView extends BaseView {

    void showVaccines(List<VaccineBean> vaccineBeans);
}
