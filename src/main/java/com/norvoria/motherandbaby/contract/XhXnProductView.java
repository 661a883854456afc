package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;

/**
 * @ClassName: XhXnProductView
 * @Description XhXn产品
 */
public interface XhXnProductView extends BaseView {
    //XhXn产品
    void showXhXnProduct(XhXnProductBean xhXnProductBean);
}
