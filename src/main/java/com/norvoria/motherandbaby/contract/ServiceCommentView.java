/*
 * View callback for service comments. It receives a comment list with an int state and a DieBean,
 * and has two message hooks, one tagged with a method code and the other with an id.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.DieBean;
import com.norvoria.motherandbaby.entity.club.ServiceComment;

import java.util.List;

public interface ServiceCommentView extends BaseView {
    public void showServiceComments(List<ServiceComment> comments, int state);

    public void showResult(String msg, int method);

    public void showDieInfo(DieBean dieBean);

    public void showConvertCount(String msg, int id);
}
