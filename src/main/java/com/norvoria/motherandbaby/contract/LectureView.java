package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;

/**
 * Description : 讲座中页面
 */
public interface LectureView extends BaseView {

    // 显示讲座信息
    void showLecture(LectureBean lectureBean);

    // 显示礼物提示信息
    void showFavoriteResult(String msg);

    // 显示讲座
    void showLectureUpdate(LectureBean lectureBean);

    // 显示多个礼物
    void showLecturePair(String parent, String master);

    // 显示讲座状态和webSocket相关状态
    void showLectureStatus(String from, int code);
}
