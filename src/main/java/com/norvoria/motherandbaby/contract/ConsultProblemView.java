/*
 * View contract that receives a ProblemBean with its response string, an ExpertBean, and a problem
 * id with an int count and an ArrayList of file paths.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import java.util.ArrayList;

/**
 * 咨询问题等能力接口
 */
public interface ConsultProblemView extends BaseView{

    void showProblemDetail(String response, ProblemBean problemBean);
    void showExpert(ExpertBean expertBean);
    void submitProblem(String problemId, int count, ArrayList<String> filePaths);
}
