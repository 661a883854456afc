/*
 * Two callbacks: one receives the page's MyPunchCardBean with an int operation type and a message,
 * the other a PunchCardMusicBean with an int category.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.punchcard.MyPunchCardBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardMusicBean;

public interface PunchCardView3 extends BaseView {

    // 获取本页数据以及操作类型
    void showPunchCardResult(MyPunchCardBean punchCardResult, int operate, String message);

    // 获取打卡音乐信息
    void showPunchCardMusic(PunchCardMusicBean punchCardMusic, int category);
}
