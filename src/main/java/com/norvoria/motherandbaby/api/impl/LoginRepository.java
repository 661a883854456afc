package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.BaseModel;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.entity.login.LoginBean;
import com.norvoria.motherandbaby.contract.LoginApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

/**
 * Unlike the other repositories here, this one extends BaseModel. Mobile update, code request and
 * password update all post their form bodies unchanged to the member API.
 */
public class LoginRepository extends BaseModel implements LoginApi {

    @Override
    public Observable<BaseResponseBean<LoginBean>> updateMobile(FormBodys formBody) {
        return MemberHttpClient.getInstance().getMemberApi().updateMobile(formBody);
    }

    @Override
    public Observable<BaseResponseBean<CodeBean>> getCode(FormBodys formBody) {
        return MemberHttpClient.getInstance().getMemberApi().sendSmsCode(formBody);
    }

    @Override
    public Observable<BaseResponseBean<String>> updatePassword(FormBodys formBody) {
        return MemberHttpClient.getInstance().getMemberApi().updatePassword(formBody);
    }
}
