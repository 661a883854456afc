/*
 * View contract extending BaseView with two callbacks, one taking a ProblemBean list and the other
 * a DepartmentBean list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.consulta.DepartmentBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import java.util.List;

/**
 * 问题和科室等能力接口
 */
public interface ProblemDepartmentView extends BaseView{

    void showProblems(List<ProblemBean> problemBeanList);
    void showDepartments(List<DepartmentBean> departmentBeans);
}
