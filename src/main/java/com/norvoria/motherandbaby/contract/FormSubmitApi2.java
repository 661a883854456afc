package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * @ClassName: FormSubmitApi2
 * @Description 表单提交接口
 */
public interface FormSubmitApi2 {
    //服务订单确认
    io.reactivex.Observable<BaseResponseBean<String>> confirmServiceOrder(FormBodys body);
}
