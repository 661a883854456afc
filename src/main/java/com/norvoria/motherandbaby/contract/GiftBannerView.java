/*
 * Single BaseView callback that takes the GiftBanner object carried in GiftBannerApi's response.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.GiftBanner;

public interface GiftBannerView extends BaseView {

    // 获取礼物banner信息
    void showGiftBanner(GiftBanner giftBanner);
}
