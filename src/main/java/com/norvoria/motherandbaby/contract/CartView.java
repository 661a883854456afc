/*
 * View callbacks for a cart screen, delivering the product list, a per-item update, and an error
 * code with its message.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.integral.CartNum;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.view.snappingstepper.SnappingStepper;

import java.util.List;

public interface CartView extends BaseView {

    void showCartProducts(List<PointProduct> pointProducts);

    /**
     * Pairs the CartNum result with its product and the stepper widget it belongs to.
     */
    void updateCartItem(SnappingStepper snapStepper, PointProduct pointProduct, CartNum cartNum);

    void showCartError(int errorCode,String msg);
}
