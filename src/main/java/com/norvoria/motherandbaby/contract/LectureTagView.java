package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.Tag;

import java.util.List;

/**
 * @ClassName: LectureTagView
 * @Description 讲座分类标签
 */
public interface LectureTagView extends BaseView {
    //讲座标签
    void showTags(List<Tag> tags);
}
