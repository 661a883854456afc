/*
 * Extends BaseView with a VaccineBean detail callback and separate string callbacks for the edit,
 * submit and delete outcomes of VaccineApi2.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;

public interface VaccineView2 extends BaseView {

    void showVaccineDetail(VaccineBean vaccineBean);

    void showEditResult(String message);

    void showSubmitResult(String message);

    void showDeleteResult(String message);
}
