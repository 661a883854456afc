package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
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
     * Takes no parameters, so the profile returned depends on nothing passed here.
     */
    @Override
    public g_2<BaseResponseBean<PersonalInfo>> getProfile() {
        return MemberHttpClient.getInstance().getMemberApi().getPersonalInfo();
    }

    /**
     * Sends the update form unchanged and gets back only a String.
     */
    @Override
    public g_2<BaseResponseBean<String>> updateProfile(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateProfile(formBodys);
    }
}
