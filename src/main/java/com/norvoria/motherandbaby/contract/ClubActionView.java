package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubAction;

/**
 * 活动网络请求等能力接口
 */
public interface ClubActionView extends BaseView{

    /**
     * 显示活动详情
     * @param clubAction
     */
    void showClubAction(ClubAction clubAction);

    /**
     * 显示活动消息
     * @param msg
     */
    void showSignUpResult(String msg);
}
