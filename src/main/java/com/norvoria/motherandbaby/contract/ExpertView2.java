/*
 * Extends BaseView with one callback for the ExpertBean list that ExpertApi2 emits.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;

import java.util.List;

public interface ExpertView2 extends BaseView {

    void showExperts(List<ExpertBean> expertBeans);
}
