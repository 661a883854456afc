package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

public interface SimpleRequestService {
    /**
     * Product trial report submission whose only result is a string.
     */
    Observable<BaseResponseBean<String>> submitProductTrialReport(FormBodys requestBody);

    /**
     * Takes no parameters; the Qiniu upload token comes back as the data string.
     */
    Observable<BaseResponseBean<String>> getQiniuToken();
}
