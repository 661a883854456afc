/*
 * Callbacks for a product view: a list of PointProduct, a list of CategoryProduct, and an error
 * carried as a String named url. The two lists arrive through separate methods.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.integral.CategoryProduct;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;

public interface PointProductView3 extends BaseView {
    void showProductError(
            String url
    );
    void showPointProducts(
            List<PointProduct> list
    );
    void showProductCategories(
            List<CategoryProduct> list
    );
}
