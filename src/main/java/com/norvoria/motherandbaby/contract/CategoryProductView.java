/*
 * View callback that receives category products for display, on top of the shared base view.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.integral.CategoryProduct;

import java.util.List;

/**
 * @ClassName: CategoryProductView
 * @Description 分类商品view
 */
public interface CategoryProductView extends BaseView {
  /**
   * Called with the fetched product list.
   */
  void showCategoryProducts(List<CategoryProduct> datas);

}
