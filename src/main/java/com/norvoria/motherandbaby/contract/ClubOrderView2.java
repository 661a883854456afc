package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

import java.util.List;

/**
 * @ClassName: ClubOrderView2
 */
public interface ClubOrderView2 extends BaseView {
    //服务会所订单
    void showOrderDetail(ClubServiceOrder clubServiceOrder, String message);

    //收货地址
    void showAddresses(List<ReceivingAddress> addresses);


    //优惠券
    void showCoupons(List<ClubCoupon> coupons, int version);

}
