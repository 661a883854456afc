/*
 * Two display callbacks, one for each ConsultaApi list; each receives the list type that the
 * matching query wraps in BaseResponseBean.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.consulta.DepartmentBean;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;

import java.util.List;

public interface ConsultaView extends BaseView {

    void showExperts(List<ExpertBean> expertBeans);

    void showDepartments(List<DepartmentBean> departmentBean);
}
