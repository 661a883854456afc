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
    io.reactivex.Observable<BaseResponseBean<List<RelevantKnowledge>>> getRelevantKnowledgeList(Map<String, Object> params);

    /**
     * 获取知识详情
     */
    io.reactivex.Observable<BaseResponseBean<KnowledgeBean>> getKnowledgeDetail(Map<String, Object> params);

    /**
     * Asks for the share bonus points from form fields. The result carries only a string payload.
     */
    io.reactivex.Observable<BaseResponseBean<String>> submitSnsShareBonus(FormBodys body);

    /**
     * The share check sends a form body, while the two getters above take a query map.
     */
    io.reactivex.Observable<BaseResponseBean<String>> updateSnsShare(FormBodys body);

    io.reactivex.Observable<BaseResponseBean<String>> submitJournalPraise(FormBodys body);

    io.reactivex.Observable<BaseResponseBean<String>> submitJournalFavorite(FormBodys body);
}
