/*
 * Holds the state shared by one SKU selection sheet: the per-group adapters, the dialog, the SKU
 * map keyed by colon-joined member ids, and the currently selected members. SkuSelector reads and
 * rewrites this state on every click.
 */
package com.norvoria.motherandbaby.module.integral.utils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norvoria.motherandbaby.entity.integral.BaseSkuModel;
import com.norvoria.motherandbaby.entity.integral.ProductModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SkuSheetState {
    /**
     * 每个属性组的适配器
     */
    List<SkuAdapter> adapters = new ArrayList<>();

    /**
     * 底部弹框
     */
    BottomSheetDialog dialog;

    /**
     * SkuSelector looks this map up with single ids and colon-joined ids, so it must hold entries
     * for partial combinations such as those SkuCombinations.expandSkuMap adds. It stays null
     * until setSkuMap is called.
     */
    Map<String, BaseSkuModel> skuMap;

    /**
     * 选择后的list
     */
    List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedMembers = new ArrayList<>();

    public SkuSheetState() {
    }

    public List<SkuAdapter> getAdapters() {
        return adapters;
    }

    public BottomSheetDialog getDialog() {
        return dialog;
    }

    public Map<String, BaseSkuModel> getSkuMap() {
        return skuMap;
    }

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getSelectedMembers() {
        return selectedMembers;
    }



    public void setDialog(BottomSheetDialog mDialog) {
        this.dialog = mDialog;
    }

    public void setSkuMap(Map<String, BaseSkuModel> skuMap) {
        this.skuMap = skuMap;
    }

    public void setSelectedMembers(List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedMembers) {
        this.selectedMembers = selectedMembers;
    }
}
