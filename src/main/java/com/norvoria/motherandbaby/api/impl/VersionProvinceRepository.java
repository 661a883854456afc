/*
 * Implements VersionService on top of the member API, returning each endpoint's Observable as is
 * so callers handle subscription and errors.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.commonwidget.finder.entity.Province;
import com.calvatra.framlib.entity.VersionInfo;
import com.norvoria.motherandbaby.contract.VersionService;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.ArrayList;

/**
 * Parameterless calls for version info, the province list and logout. Provinces come
 * back as the concrete ArrayList the interface declares.
 */
public class VersionProvinceRepository implements VersionService {
    @Override
    public Observable<BaseResponseBean<VersionInfo>> getVersionInfo() {
        return MemberHttpClient.getInstance().getMemberApi().getVersionInfo();
    }

    @Override
    public Observable<BaseResponseBean<ArrayList<Province>>> getProvinces() {
        // The contract's getProvinces is served by the member API's getAreas endpoint.
        return MemberHttpClient.getInstance().getMemberApi().getAreas();
    }

    @Override
    public Observable<BaseResponseBean<String>> logout() {
        // Logout here is only the server call; nothing in this class clears local login state.
        return MemberHttpClient.getInstance().getMemberApi().logout();
    }
}
