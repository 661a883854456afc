package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;

/**
 * @ClassName: PointProductListView
 * @Description 积分商品列表数据view
 */
public interface PointProductListView extends BaseView {
  //成功返回的数据
 void showPointProducts(List<PointProduct> data);
  //返回失败的数据
  void showErrorMessage(String msg);
}
