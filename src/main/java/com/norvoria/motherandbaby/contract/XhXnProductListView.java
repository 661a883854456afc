/*
 * View callback that receives a list of XhXn products; the single-product case uses
 * XhXnProductView.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;

import java.util.List;

/**
 * @ClassName: XhXnProductListView
 * @Description XhXn产品列表view
 */
public interface XhXnProductListView extends BaseView {
  void showXhXnProducts(List<XhXnProductBean> datas);

}
