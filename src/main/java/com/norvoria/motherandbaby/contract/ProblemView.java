/*
 * View contract that receives a ProblemBean list, and an order id with an int problem list type.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import java.util.List;

/**
 * 问题等能力接口
 */
public interface ProblemView extends BaseView{

    void showProblems(List<ProblemBean> problemBeanList);
    void showOperationResult(String orderId, int problemListType);
}
