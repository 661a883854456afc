/*
 * View callback receiving the single ConsultaSearchBean that ConsultaSearchApi's search returns.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.consulta.ConsultaSearchBean;

public interface ConsultaSearchView extends BaseView {

    void showConsultaResult(ConsultaSearchBean consultaSearchBean);
}
