/*
 * View callback that receives a list of PelvicRelate items, the same element type
 * PelvicTestService returns.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicRelate;

import java.util.List;

public interface PelvicTestView extends BaseView {
    void showPelvicRelates(List<PelvicRelate> relates);
}
