/*
 * Reads the user's personal info and binds an expert, both through the member API obtained from
 * MemberHttpClient.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.ProfileApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;

/**
 * PersonalInfoApiImpl（获取个人信息）
 */
public class PersonalInfoApiImpl implements ProfileApi {

    /**
     * Takes no arguments and maps to getPersonalInfo, returning one PersonalInfo.
     */
    @Override
    public Observable<BaseResponseBean<PersonalInfo>> getProfile() {
        return MemberHttpClient.getInstance().getMemberApi().getPersonalInfo();
    }

    /**
     * The binding form is sent as given; the reply is a plain String.
     */
    @Override
    public Observable<BaseResponseBean<String>> bindExpert(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().bindExpert(formBodys);
    }
}
