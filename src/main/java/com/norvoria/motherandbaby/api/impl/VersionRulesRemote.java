/*
 * Implements VersionRulesApi by relaying to the member API and returning each Observable
 * unchanged.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.entity.VersionInfo;
import com.norvoria.motherandbaby.contract.VersionRulesApi;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

/**
 * getVersionInfo takes no arguments, and getRulesDocument forwards its map unchanged. Neither keeps a
 * result between calls.
 */
public class VersionRulesRemote implements VersionRulesApi {

    /**
     * fetchVersion yields VersionInfo, a type from the framlib library rather than from this app's
     * entity packages.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<VersionInfo>> fetchVersion() {
        return MemberHttpClient.getInstance().getMemberApi().getVersionInfo();
    }

    /**
     * fetchRules returns one RulesInfo bean for the given map.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<RulesInfo>> fetchRules(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getRulesDocument(params);
    }
}
