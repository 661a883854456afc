/*
 * View callbacks for notices. One takes the list of NoticeBean. The other three each take a notice
 * id and an int biz_type, so the view can tell which notice and which kind the report concerns.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.messager.NoticeBean;

import java.util.List;

public interface NoticeView extends BaseView {
    void showNotices(
            List<NoticeBean> list
    );
    void showNoticeActionDone(
            String id, int biz_type
    );
    void showNoticeAction(
            String id, int biz_type
    );
    void showNoticeActionFailed(
            String id, int biz_type
    );
}
