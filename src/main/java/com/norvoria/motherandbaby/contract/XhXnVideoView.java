/*
 * Extends BaseView with one callback taking the XhXnVideoBean list that XhXnVideoApi emits.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnVideoBean;

import java.util.List;

public interface XhXnVideoView extends BaseView {

    void showXhXnVideos(List<XhXnVideoBean> xhXnVideoBeans);

}
