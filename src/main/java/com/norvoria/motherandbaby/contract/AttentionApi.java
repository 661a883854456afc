/*
 * Declares two calls that return RxJava Observables of BaseResponseBean. One posts a form and gets
 * a String back; the other reads a list of AttentionBean using map parameters.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.personal.AttentionBean;

import java.util.List;
import java.util.Map;

public interface AttentionApi {
    Observable<BaseResponseBean<String>> postAttention(
            FormBodys forms
    );
    Observable<BaseResponseBean<List<AttentionBean>>> fetchAttentions(
            Map<String, Object> map
    );
}
