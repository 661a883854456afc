/*
 * View contract extending BaseView that receives a ClubService, a ServiceComment list with a
 * separate int size, a ClubCoupon list, an order id paired with an int, and an error message.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubService;
import com.norvoria.motherandbaby.entity.club.ServiceComment;

import java.util.List;

/**
 * 服务的能力接口
 */
public interface ClubServiceView2 extends BaseView{

    void showService(ClubService clubService);
    void showComments(List<ServiceComment> serviceCommentList, int size);
    void showCoupons(List<ClubCoupon> couponsList);
    void showResultCode(String orderId, int clubServiceDeposit);
    void showError(String msg);
}
