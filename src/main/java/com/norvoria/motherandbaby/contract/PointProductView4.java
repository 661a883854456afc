/*
 * Extends BaseView with a single callback that receives the list of PointProduct items.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;

/**
 * 积分商品视图，展示商品列表。
 */
public interface PointProductView4 extends BaseView {
    void showPointProducts(List<PointProduct> list);
}
