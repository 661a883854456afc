/*
 * View callback that receives a single Banner object for display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.bean.Banner;

public interface BannerView2 extends BaseView {

    void showBanner(Banner entity);
}
