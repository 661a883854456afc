/*
 * Region view with two callbacks: one receives parsed Province items as an ArrayList, and the
 * other receives the region data as a Gson JsonObject.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.calvatra.framlib.commonwidget.finder.entity.Province;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public interface ProvinceView extends BaseView {
    /**
     * 解析回来的地址数据
     */
    void showProvinces(ArrayList<Province> options1Items);

    /**
     * 获取得到的地址json对象
     */
    void showRegionJson(JsonObject jsonObject);
}
