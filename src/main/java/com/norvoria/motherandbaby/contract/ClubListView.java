/*
 * View callback that receives a list of ClubBean items together with an int method code.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubBean;

import java.util.List;

/**
 * 亲友团列表
 *
 */
public interface ClubListView extends BaseView {
    void showClubs(List<ClubBean> clubs, int method);
}
