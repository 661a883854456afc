/*
 * Bridges the knowledge screen contract to the member API. The reads, a related list and a single
 * detail, pass a query map. The writes, share bonus, share update, praise and favorite, pass a
 * form body. Each method is a one-line forward and the class keeps no state, so the calls may come
 * in any order.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.KnowledgeApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.RelevantKnowledge;

import java.util.List;
import java.util.Map;

public class KnowledgeApiImpl implements KnowledgeApi {
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<RelevantKnowledge>>> getRelevantKnowledgeList(Map<String, Object> map) {
        // getRelevantKnowledgeList maps onto getRecommendedKnowledge.
        return MemberHttpClient.getInstance().getMemberApi().getRecommendedKnowledge(map);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<KnowledgeBean>> getKnowledgeDetail(Map<String, Object> map) {
        // Returns one KnowledgeBean, the same element type that LectureApiImpl2 lists through
        // getKnowledges.
        return MemberHttpClient.getInstance().getMemberApi().getKnowledge(map);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> submitSnsShareBonus(FormBodys body) {
        // The write calls yield String results; no entity is parsed from them.
        return MemberHttpClient.getInstance().getMemberApi().submitSnsShareBonus(body);
    }

    /**
     * The share check is sent as a form body like the other writes, not as a query map.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> updateSnsShare(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().updateSnsShare(body);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> submitJournalPraise(FormBodys body) {
        // Praise and favorite share the same shape: a form body goes in and a String result comes
        // out.
        return MemberHttpClient.getInstance().getMemberApi().submitJournalPraise(body);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> submitJournalFavorite(FormBodys body) {
        // Forwards the body as given to submitJournalFavorite.
        return MemberHttpClient.getInstance().getMemberApi().submitJournalFavorite(body);
    }
}
