/*
 * View callback for follows: it receives the list of AttentionBean items and a message tagged with
 * an int method code.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.personal.AttentionBean;

import java.util.List;

/**
 * 关注View
 *
 */
public interface AttentionView extends BaseView {
    void showAttentions(List<AttentionBean> attentions);

    void showResult(String msg, int method);
}
