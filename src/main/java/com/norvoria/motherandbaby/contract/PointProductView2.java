package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;

/**
 * @ClassName: PointProductView2
 * @Description 积分商品view
 */
public interface PointProductView2 extends BaseView {
    //积分商品列表数据
    void showPointProducts(List<PointProduct> datas);


}
