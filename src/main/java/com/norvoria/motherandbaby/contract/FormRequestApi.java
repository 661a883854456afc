/*
 * Declares three form submissions. Each posts a FormBodys body and gets back an Observable of a
 * wrapped String rather than a typed entity.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * Description : 表单接口
 */
public interface FormRequestApi {

    /**
     * 绑定专家
     * @param formBodys
     * @return
     */
    Observable<BaseResponseBean<String>> bindExpert(FormBodys formBodys);

    Observable<BaseResponseBean<String>> submitActivitySign(FormBodys formBodys);


    Observable<BaseResponseBean<String>> updateScanCourse(FormBodys formBodys);
}
