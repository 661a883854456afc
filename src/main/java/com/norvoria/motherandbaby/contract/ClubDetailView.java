package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubBean;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;

import java.util.List;

/**
 * 亲友团详情
 *
 */
public interface ClubDetailView extends BaseView {
    /**
     * Receives the whole club detail at once, as one bean.
     */
    void showClub(ClubBean clubBean);

    void showCollectToggled(String msg);

    /**
     * The int is the list position of the coupon that was received.
     */
    void showResult(String msg, int position);

    /**
     * The more flag comes with each batch of coupons, separate from the list itself.
     */
    void showCoupons(List<ClubCoupon> coupons, boolean more);
}
