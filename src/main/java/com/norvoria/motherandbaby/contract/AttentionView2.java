/*
 * View callbacks that receive an AttentionBean list and a result message paired with its
 * attentionType.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.personal.AttentionBean;

import java.util.List;

public interface AttentionView2 extends BaseView {
    void showAttentions(
            List<AttentionBean> list
    );
    /**
     * attentionType accompanies the result message.
     */
    void showAttentionResult(
            String messageText, int attentionType
    );
}
