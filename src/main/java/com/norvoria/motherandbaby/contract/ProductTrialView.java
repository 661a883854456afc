/*
 * View callback that receives one ProductTrial object, extending the BaseView contract.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ProductTrial;

public interface ProductTrialView extends BaseView {
    void showProductTrial(ProductTrial mData);
}
