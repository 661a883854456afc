/*
 * View callback that receives the list of GrowthCurveEntry records, the element type
 * GrowthCurveService returns.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.inoculation.GrowthCurveEntry;

import java.util.List;

public interface GrowthCurveView extends BaseView {
    void showGrowthCurve(List<GrowthCurveEntry> entries);
}
