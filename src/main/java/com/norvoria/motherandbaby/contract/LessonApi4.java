package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;

import java.util.ArrayList;

/**
 * Lesson chapter API interface.
 * 课程章节 API 接口
 */
public interface LessonApi4 {

    /**
     * 获取课程章节列表
     */
    io.reactivex.Observable<BaseResponseBean<ArrayList<LessonChapter>>> getLessonChapters(FormBodys body);
}
