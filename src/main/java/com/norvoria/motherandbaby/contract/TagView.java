/*
 * Extends BaseView with a single callback that receives a list of Tag entries.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.Tag;

import java.util.List;

/**
 * 标签视图。
 */
public interface TagView extends BaseView {
    void showTags(List<Tag> list);
}
