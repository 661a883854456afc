/*
 * View contract extending BaseView that receives a list of ClubAction items to display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubAction;

import java.util.List;

/**
 * 功能描述：活动的能力接口
 */
public interface ClubActionListView extends BaseView{

    void showClubActions(List<ClubAction> clubActions);
}
