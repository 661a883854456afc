/*
 * Handles a click in one attribute group by marking the clicked member selected and gathering each
 * group's selection into the shared SkuSheetState. It then recomputes every member of every group
 * as selectable, selected or out of stock (status 0, 1, 2) from stock in the sheet's SKU map. Each
 * member is tested with the current selection, with that member swapped in for its own group. The
 * joined selection key then goes to SkuKeyListener, and every group's adapter is refreshed.
 */
package com.norvoria.motherandbaby.module.integral.utils;

import android.text.TextUtils;
import android.util.Log;

import com.norvoria.motherandbaby.entity.integral.BaseSkuModel;
import com.norvoria.motherandbaby.entity.integral.ProductModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SkuSelector implements SkuAdapter.OnSkuClickListener {
    SkuSheetState sheetState;
    SkuAdapter rowAdapter;
    SkuKeyListener listener;

    public interface SkuKeyListener {
        void onSkuKeyChanged(String skuKey);
    }

    public SkuSelector(SkuSheetState state,
                       SkuAdapter adapter,
                       SkuKeyListener listener) {
        this.sheetState = state;
        this.rowAdapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onPositionSelected(int rowPosition) {
        //库存不足不能点击
        if(rowAdapter.getMembers().get(rowPosition).getStatus() == 2)return;
        // In the clicked group the clicked member gets status 1, and the others fall back to 0
        // unless they are out of stock.
        for (ProductModel.AttributesEntity.AttributeMembersEntity member : rowAdapter.getMembers()) {
            if(member.equals(rowAdapter.getMembers().get(rowPosition))){
                member.setStatus(1);
                rowAdapter.setSelectedMember(member);
            }else{
                member.setStatus(member.getStatus() == 2 ? 2 : 0);
            }
        }

        // The shared list is rebuilt in adapter order, holding each group's chosen member and
        // skipping groups with nothing chosen.
        sheetState.getSelectedMembers().clear();
        for (int i = 0; i < sheetState.getAdapters().size(); i++) {
            if (sheetState.getAdapters().get(i).getSelectedMember() != null)
                sheetState.getSelectedMembers().add(sheetState.getAdapters().get(i).getSelectedMember());
        }

        for(int r = 0; r < sheetState.getAdapters().size();r++){

            List<ProductModel.AttributesEntity.AttributeMembersEntity> members = sheetState.getAdapters().get(r).getMembers();
            for(ProductModel.AttributesEntity.AttributeMembersEntity member : members){
                //可以点击
                //选中和未选择，相当于点击时会选中的状态

                if(sheetState.getSkuMap().get(member.getAttributeMemberId() + "") == null
                        || sheetState.getSkuMap().get(member.getAttributeMemberId() + "").getStock() <= 0
                ){
                    member.setStatus(2);
                }else{
                    //判断选中的状态
                    if(member.equals(sheetState.getAdapters().get(r).getSelectedMember())){
                        member.setStatus(1);
                    }else{
                        member.setStatus(0);
                    }
                }
                //相当于判断选择的状态
                List<ProductModel.AttributesEntity.AttributeMembersEntity> temp = new ArrayList<>();
                temp.add(member);
                temp.addAll(sheetState.getSelectedMembers());
                //对数据进行排序
                //外交循环
                for (int i = 0; i < temp.size() - 1; i++) {
                    //内交循环
                    for (int j = 0; j < temp.size() - 1 - i; j++) {
                        if (temp.get(j).getAttributeGroupId() > temp.get(j+1).getAttributeGroupId()) {
                            ProductModel.AttributesEntity.AttributeMembersEntity t = temp.get(j);
                            temp.set(j, temp.get(j + 1));
                            temp.set(j + 1, t);
                        }
                    }
                }
                //去除重复
                for (int i = 0; i < temp.size() - 1; i++) {
                    //内交循环
                    for (int j = 0; j < temp.size() - 1 - i; j++) {
                        if (temp.get(j).getAttributeGroupId() == temp.get(j+1).getAttributeGroupId()) {
                            temp.remove(j+1);
                        }
                    }
                }

                StringBuffer buffer = new StringBuffer();
                for(ProductModel.AttributesEntity.AttributeMembersEntity s : temp){
                    buffer.append(s.getAttributeMemberId() + ":");
                }

                Log.e("ContentValues", "key = "+ buffer.substring(0, buffer.length() - 1));


                // The candidate key decides the final status; a member that passes keeps status 1
                // only if it is this group's selection.
                if(sheetState.getSkuMap().get(buffer.substring(0, buffer.length() - 1)) == null
                        || sheetState.getSkuMap().get(buffer.substring(0, buffer.length() - 1)).getStock() <= 0
                ){
                    member.setStatus(2);
                }else{
                    member.setStatus((member.getStatus() == 1) ? 1 : 0);
                }

            }






            // Rebuilt inside the row loop, so the listener receives the same key once for each
            // group.
            StringBuffer skuKey = new StringBuffer();
            //1.源头：确认选中哪个 搭配中 的  属性值
            for(ProductModel.AttributesEntity.AttributeMembersEntity member : sheetState.getSelectedMembers()){
                String attributeMemberId = member.getAttributeMemberId() + "";
                skuKey.append(attributeMemberId + ":");
            }

            // With nothing selected, the listener is not called.
            if(!TextUtils.isEmpty(skuKey.toString())){
                listener.onSkuKeyChanged(skuKey.toString().substring(0, skuKey.length() - 1));
            }
            sheetState.getAdapters().get(r).notifyDataSetChanged();
        }
    }
}
