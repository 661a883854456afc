package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;

import java.util.List;
import java.util.Map;

/**
 * Deletion and the works list use query maps; the praise posts a form body.
 */
public interface WorkApi {

    io.reactivex.Observable<BaseResponseBean<String>> deleteRecipePieces(Map<String,Object> params);

    io.reactivex.Observable<BaseResponseBean<String>> updateRecipePraise(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<List<WorkBean>>> fetchWorks(Map<String,Object> params);

}
