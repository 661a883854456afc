/*
 * View contract extending BaseView with four separate callbacks, which receive a response string
 * with an int code, a ClubMain, an XmxbBanner list and a ClubCoupon list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubMain;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;

import java.util.List;

/**
 * 学院首页等能力接口
 */
public interface ClubMainView2 extends BaseView{

    void showResultCode(String response, int code);
    void showClubMain(ClubMain clubMain);
    void showBanners(List<XmxbBanner> banners);
    void showCoupons(List<ClubCoupon> couponsList);
}
