package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

/**
 * @ClassName: ResultView2
 * @Description 结果消息
 */
public interface ResultView2 extends BaseView {
    //结果
    void showResult(String str, int code);
}
