package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

/**
 * @ClassName: PointProductDetailView
 * @Description 积分商品详情view
 */
public interface PointProductDetailView extends BaseView {
    //积分商品详情
    void showPointProduct(PointProduct data);

    //提交成功
    void showResultMessage(String str);

    //提交失败
    void showFailureMessage(String str);
}
