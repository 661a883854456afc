package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyStageBean;

import java.util.List;
import java.util.Map;

/**
 * Description : 分类
 */
public interface ClassifyStageApi {

    /**
     * 获取分类列表
     *
     * @param params
     * @return
     */
    Observable<BaseResponseBean<List<ClassfyStageBean>>> fetchClassifyStages(Map<String, Object> params);

}
