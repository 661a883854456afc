/*
 * Declares one read that takes map parameters and returns an Observable of BaseResponseBean
 * wrapping a list of KnowledgeStair.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeStair;

import java.util.List;
import java.util.Map;

public interface KnowledgeStairApi {
    Observable<BaseResponseBean<List<KnowledgeStair>>> fetchKnowledgeStairs(
            Map<String, Object> map
    );
}
