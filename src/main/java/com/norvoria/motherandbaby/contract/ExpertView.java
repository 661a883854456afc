/*
 * View callback matching the two ExpertService queries: one method receives the ExpertBean, the
 * other the list of ProblemBean entries.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import java.util.List;

/**
 * 专家问诊View
 *
 */
public interface ExpertView extends BaseView {

    public void showProblems(List<ProblemBean> beans);

    public void showExpert(ExpertBean bean);

}
