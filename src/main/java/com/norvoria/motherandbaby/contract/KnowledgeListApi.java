package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;

import java.util.List;
import java.util.Map;

/**
 * Knowledge list API interface.
 * 知识列表 API 接口
 */
public interface KnowledgeListApi {

    /**
     * 分页获取知识列表
     */
    io.reactivex.Observable<BaseResponseBean<List<KnowledgeBean>>> getKnowledgeListPage(Map<String, Object> params);
}
