/*
 * Extends BaseView with callbacks for knowledge lists and details, for action and share-point
 * results, and separate ones for load and submit errors.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.RelevantKnowledge;

import java.util.List;

/**
 * Knowledge view interface for MVP.
 * 知识视图接口
 */
public interface KnowledgeView extends BaseView {

    void showRelevantKnowledge(List<RelevantKnowledge> list);

    void showKnowledgeDetail(KnowledgeBean knowledge);

    void showActionResult(String message, int position);

    void showLoadError(String message);

    void showSubmitError(String message);

    /**
     * Share points arrive as a String, matching the string payload of
     * KnowledgeApi.submitSnsShareBonus.
     */
    void showSharePoints(String points);
}
