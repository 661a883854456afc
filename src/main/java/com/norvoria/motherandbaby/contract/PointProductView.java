/*
 * View callbacks that take PointProduct lists, one for the main product list and one for
 * recommended products.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;

public interface PointProductView extends BaseView {

    void showPointProducts(List<PointProduct> pointProducts);

    void showRecommendedProducts(List<PointProduct> pointProducts);
}
