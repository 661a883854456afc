package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.personal.BabyDevel;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;

/**
 * Takes no parameters, so every call makes an identical request.
 */
public class BabyDevelApi implements com.norvoria.motherandbaby.api.contract.BabyDevelApi {
    @Override
    public g_2<BaseResponseBean<List<BabyDevel>>> fetchBabyDevels() {
        return MemberHttpClient.getInstance().getMemberApi().getBabyDevels();
    }
}
