package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.FlowersConvert;

/**
 * The evaluation post returns a FlowersConvert. The token fetch takes no parameters.
 */
public interface FlowersConvertApi {
    Observable<BaseResponseBean<FlowersConvert>> submitServiceEvaluation(
            FormBodys forms
    );
    Observable<BaseResponseBean<String>> getQiniuToken();
}
