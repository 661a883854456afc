package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.KnowledgeListApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;

import java.util.List;
import java.util.Map;

public class KnowledgeListApiImpl implements KnowledgeListApi {
    /**
     * Maps getKnowledgeListPage onto getKnowledges, the same call LectureApiImpl2 uses; no
     * paging parameters are added here.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<KnowledgeBean>>> getKnowledgeListPage(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().getKnowledges(map);
    }
}
