package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;

import java.util.ArrayList;

/**
 * @ClassName: LessonApi3
 * @Description 胎教课程接口
 */
public interface LessonApi3 {
    /**
     * 加入课堂（兑换课程）
     */
    io.reactivex.Observable<BaseResponseBean<ArrayList<LessonChapter>>> exchangeLessonChapters(FormBodys body);

}
