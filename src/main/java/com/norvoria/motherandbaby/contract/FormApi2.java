package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * @ClassName: FormApi2
 * @Description 表单数据
 */
public interface FormApi2 {
    /**
     * 提交作品
     */
    io.reactivex.Observable<BaseResponseBean<String>> submitRecipePiece(FormBodys body);

    /**
     * 获取七牛云token
     */
    io.reactivex.Observable<BaseResponseBean<String>> getQiniuToken();
}
