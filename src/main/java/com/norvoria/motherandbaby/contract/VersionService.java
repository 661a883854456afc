package com.norvoria.motherandbaby.contract;

import b.a.g_2;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.commonwidget.finder.entity.Province;
import com.calvatra.framlib.entity.VersionInfo;

import java.util.ArrayList;

/**
 * Version and province lookups share this service.
 */
public interface VersionService {

    // 获取最新版本信息
    g_2<BaseResponseBean<VersionInfo>> getVersionInfo();

    // 获取省份列表
    g_2<BaseResponseBean<ArrayList<Province>>> getProvinces();

    /**
     * Takes no arguments and returns only a string, like the other parameterless calls here.
     */
    g_2<BaseResponseBean<String>> fetchStatus();


}
