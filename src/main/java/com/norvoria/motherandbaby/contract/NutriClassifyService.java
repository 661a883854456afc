/*
 * Declares one query that takes a name-to-value parameter map and returns an Observable of a
 * wrapped list of ClassfyNutriBean categories.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyNutriBean;

import java.util.List;
import java.util.Map;

/**
 * 营养品分类接口类
 *
 */
public interface NutriClassifyService {
    Observable<BaseResponseBean<List<ClassfyNutriBean>>> getNutriClassify(Map<String, Object> map);
}
