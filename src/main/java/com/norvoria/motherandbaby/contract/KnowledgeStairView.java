/*
 * One view callback that receives a list of KnowledgeStair, the payload type that
 * KnowledgeStairApi returns.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeStair;

import java.util.List;

public interface KnowledgeStairView extends BaseView {
    void showKnowledgeStairs(
            List<KnowledgeStair> list
    );
}
