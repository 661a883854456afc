package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.RelevantKnowledge;

import java.util.List;
import java.util.Map;

/**
 * Knowledge API interface.
 * 知识 API 接口
 */
public interface KnowledgeApi {

    /**
     * 获取相关知识列表
     */
    b.a.g_2<BaseResponseBean<List<RelevantKnowledge>>> getRelevantKnowledgeList(Map<String, Object> params);

    /**
     * 获取知识详情
     */
    b.a.g_2<BaseResponseBean<KnowledgeBean>> getKnowledgeDetail(Map<String, Object> params);

    /**
     * Saves a knowledge record from form fields. The result carries only a string payload.
     */
    b.a.g_2<BaseResponseBean<String>> saveKnowledgeRecord(FormBodys body);

    /**
     * Deletion sends a form body, while the two getters above take a query map.
     */
    b.a.g_2<BaseResponseBean<String>> deleteKnowledgeRecord(FormBodys body);

    b.a.g_2<BaseResponseBean<String>> uploadKnowledgeImage(FormBodys body);

    b.a.g_2<BaseResponseBean<String>> updateKnowledge(FormBodys body);
}
