/*
 * Reads the region list that was stored earlier under CACHE_KEY through ObjectCache.
 */
package com.calvatra.framlib.commonwidget.picker.data;

import android.content.Context;

import com.calvatra.framlib.commonwidget.finder.entity.Province;
import com.calvatra.framlib.util.ObjectCache;

import java.util.ArrayList;

/**
 * 地区数据: 设置页从服务器取来后缓存在"ADDRESS_CASHE_XMXB"
 */
public class AddressDataLoader {

    public static final String CACHE_KEY = "ADDRESS_CASHE_XMXB";

    /** 没有缓存时为空列表 */
    @SuppressWarnings("unchecked")
    public static ArrayList<Province> loadProvinces(Context context) {
        Object cached = ObjectCache.get(context).getAsObject(CACHE_KEY);
        // Anything missing or not an ArrayList gives a new empty list instead of null.
        if (cached instanceof ArrayList) {
            return (ArrayList<Province>) cached;
        }
        return new ArrayList<>();
    }
}
