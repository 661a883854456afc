package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

/**
 * @ClassName: StatusView3
 */
public interface StatusView3 extends BaseView {
    //状态信息
    void showSubmitted(String str);
}
