package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.lecture.Tag;

import java.util.List;
import java.util.Map;

/**
 * 标签查询 API。
 */
public interface TagApi2 {

    /** 查询标签列表。 */
    io.reactivex.Observable<BaseResponseBean<List<Tag>>> queryTags(Map<String, Object> params);
}
