/*
 * Declares three parameterless calls as RxJava Observables: the latest VersionInfo, an ArrayList
 * of Province entries, and a logout whose payload is a string.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.commonwidget.finder.entity.Province;
import com.calvatra.framlib.entity.VersionInfo;

import java.util.ArrayList;

public interface VersionService {

    // 获取最新版本信息
    Observable<BaseResponseBean<VersionInfo>> getVersionInfo();

    // 获取省份列表
    Observable<BaseResponseBean<ArrayList<Province>>> getProvinces();

    Observable<BaseResponseBean<String>> logout();


}
