package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

/**
 * @ClassName: TextStatusView
 * @Description 文本状态消息
 */
public interface TextStatusView extends BaseView {

    //信息消息
    void showInfoMessage(String str);

    //失败消息
    void showFailureMessage(String str);
}
