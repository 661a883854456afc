package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import java.util.List;

/**
 * @ClassName: ProblemView2
 */
public interface ProblemView2 extends BaseView {
    //问题列表
    void showProblems(List<ProblemBean> datas);
}
