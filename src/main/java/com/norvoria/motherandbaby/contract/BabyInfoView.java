/*
 * View callbacks that receive baby data: an update outcome with its record id and code, typed
 * messages, and lists.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;

import java.util.List;

/**
 * @ClassName: BabyInfoView
 * @Description 宝宝信息
 */
public interface BabyInfoView extends BaseView {

    /**
     * 显示更新结果
     */
    void showBabyUpdate(String message, long id, int code);

    //宝宝信息消息
    void showBabyMessage(String str, int type);
    /**
     * Delivers the list of babies to show.
     */
    void showBabies(List<BabyInfo> data);

}
