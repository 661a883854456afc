/*
 * Fetches prenatal education data through the member API held by MemberHttpClient: the prenatal
 * list and the fetal music list.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.EducationApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.education.FetalMusic;
import com.norvoria.motherandbaby.entity.tools.education.PrenatalList;

import java.util.List;
import java.util.Map;

/**
 * PrenatalApiImpl（获取胎教列表、获取胎教音乐列表）
 */
public class PrenatalApiImpl implements EducationApi {
    /**
     * Maps to getPrenatalTasks and returns one PrenatalList object, not a list type.
     */
    @Override
    public Observable<BaseResponseBean<PrenatalList>> getPrenatalList(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getPrenatalTasks(params);
    }

    /**
     * Maps to getMusicCategories, whose reply is a list of FetalMusic; params are forwarded
     * unchanged.
     */
    @Override
    public Observable<BaseResponseBean<List<FetalMusic>>> getFetalMusics(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getMusicCategories(params);
    }
}
