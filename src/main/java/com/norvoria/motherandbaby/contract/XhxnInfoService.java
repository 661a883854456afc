package com.norvoria.motherandbaby.contract;

import b.a.g_2;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;

import java.util.List;
import java.util.Map;

public interface XhxnInfoService {
    /**
     * Info records come back as a list of XhxnInfoBean.
     */
    g_2<BaseResponseBean<List<XhxnInfoBean>>> getXhxnInfos(Map<String, Object> map);
}
