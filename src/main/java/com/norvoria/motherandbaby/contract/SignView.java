/*
 * View callbacks for sign-in: the sign list, the result of one sign action and the point product
 * list, each taking the matching payload type.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.home.SignData;
import com.norvoria.motherandbaby.entity.home.SignListData;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;

public interface SignView extends BaseView {
    void showSignList(SignListData mData);

    void showSignResult(SignData mData);

    void showPointProducts(List<PointProduct> retList);
}
