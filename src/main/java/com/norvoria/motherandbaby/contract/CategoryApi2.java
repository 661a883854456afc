/*
 * Declares one parameterless RxJava query whose BaseResponseBean carries a list of CommonCategory
 * entries.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;

import java.util.List;

public interface CategoryApi2 {

    io.reactivex.Observable<BaseResponseBean<List<CommonCategory>>> getCommonCategories();
}
