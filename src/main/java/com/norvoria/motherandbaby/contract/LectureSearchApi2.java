package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.lecture.SearchLecture;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: LectureSearchApi2
 */
public interface LectureSearchApi2 {
    //讲座搜索
    io.reactivex.Observable<BaseResponseBean<List<SearchLecture>>> searchLectures(Map<String, Object> map);
}
