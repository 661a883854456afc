/*
 * One view callback that receives the list of PointService, the payload type of
 * PointServiceListApi.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.integral.PointService;

import java.util.List;

public interface PointServiceView extends BaseView {
    void showPointServices(
            List<PointService> list
    );
}
