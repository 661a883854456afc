/*
 * Extends BaseView with a single callback that hands over the KnowledgeBean entries as a List.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;

import java.util.List;

/**
 * Receives the KnowledgeBean list for display.
 */
public interface KnowledgeView2 extends BaseView {
    void showKnowledge(
            List<KnowledgeBean> list
    );
}
