package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * @ClassName: FormApi2
 * @Description 表单数据
 */
public interface FormApi2 {
    /**
     * 提交表单数据
     */
    io.reactivex.Observable<BaseResponseBean<String>> submitForm(FormBodys body);

    /**
     * 获取七牛云token
     */
    io.reactivex.Observable<BaseResponseBean<String>> getQiniuToken();
}
