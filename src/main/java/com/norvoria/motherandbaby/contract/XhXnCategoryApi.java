/*
 * Declares one read that takes map parameters and returns an Observable of BaseResponseBean
 * wrapping a list of XhXnCategoryBean.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnCategoryBean;

import java.util.List;
import java.util.Map;

public interface XhXnCategoryApi {
    Observable<BaseResponseBean<List<XhXnCategoryBean>>> fetchXhXnCategories(
            Map<String, Object> map
    );
}
