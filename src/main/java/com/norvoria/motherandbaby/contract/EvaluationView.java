/*
 * Extends BaseView with callbacks for the two EvaluationApi payloads; both take bean types rather
 * than BaseResponseBean wrappers, whatever their parameter names suggest.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.EvaluationSta;
import com.norvoria.motherandbaby.entity.club.ServiceComment;

import java.util.List;

public interface EvaluationView extends BaseView {

    void showEvaluationStatistics(EvaluationSta stringResponse);

    void showServiceComments(List<ServiceComment> listResponse);
}
