/*
 * View callback that receives the WorkBean list plus two message hooks: a warning tagged with an
 * int flag and a result tagged with an int method code.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;

import java.util.List;

/**
 * 作品View
 *
 */
public interface WorkView extends BaseView {
    public void showWorks(List<WorkBean> works);

    public void showWarning(String msg, int flag);

    public void showResult(String msg, int method);
}
