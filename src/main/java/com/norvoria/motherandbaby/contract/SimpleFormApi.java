package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * Description : 简单表单上传接口
 */
public interface SimpleFormApi {

    /**
     * 分享成功赠送积分
     * @param formBodys
     * @return
     */
    Observable<BaseResponseBean<String>> submitSnsShareBonus(FormBodys formBodys);

    /**
     * 检查微信分享
     * @param formBodys
     * @return
     */
    Observable<BaseResponseBean<String>> updateSnsShare(FormBodys formBodys);
}
