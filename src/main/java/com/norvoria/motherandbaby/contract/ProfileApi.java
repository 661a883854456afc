package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;

/**
 * Profile API interface.
 * 用户资料 API 接口
 */
public interface ProfileApi {

    /**
     * 获取个人资料
     */
    io.reactivex.Observable<BaseResponseBean<PersonalInfo>> getProfile();

    /**
     * 绑定专家
     */
    io.reactivex.Observable<BaseResponseBean<String>> bindExpert(FormBodys body);
}
