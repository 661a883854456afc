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
     * 查询-课程表
     */
    io.reactivex.Observable<BaseResponseBean<ArrayList<LessonChapter>>> queryLessons(FormBodys body);

}
