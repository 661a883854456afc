package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * @ClassName: FormSubmitApi2
 * @Description 表单提交接口
 */
public interface FormSubmitApi2 {
    //提交评价
    io.reactivex.Observable<BaseResponseBean<String>> submitComment(FormBodys body);
}
