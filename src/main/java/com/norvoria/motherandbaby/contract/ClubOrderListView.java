package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

import java.util.List;

/**
 * @ClassName: ClubOrderListView
 */
public interface ClubOrderListView extends BaseView {

    //服务会所订单列表
    void showOrders(List<ClubServiceOrder> datas, int version);

    //订单操作结果
    void showOrderResult(String str, int type);

    //订单操作错误
    void showOrderError(String str, int type);
}
