/*
 * View contract extending BaseView whose single callback receives the Banner to display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.bean.Banner;

public interface BannerView extends BaseView {

    /**
     * 显示banner信息
     *
     * @param banner
     */
    void showBanner(Banner banner);
}
