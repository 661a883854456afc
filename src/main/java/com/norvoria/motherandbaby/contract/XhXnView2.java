/*
 * View callbacks mirroring XhXnApi: two lists, for XhXnVideoBean and XhxnCDBean items, and one
 * MyXhXnBean object, each matching the payload type of one read there.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.MyXhXnBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnVideoBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;

import java.util.List;

public interface XhXnView2 extends BaseView {
    void showXhXnVideos(List<XhXnVideoBean> retList);

    void showXhXnCds(List<XhxnCDBean> retList);

    void showMyXhXn(MyXhXnBean mData);
}
