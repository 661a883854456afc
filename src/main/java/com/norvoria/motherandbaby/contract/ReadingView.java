package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.home.Reading;

import java.util.List;

/**
 * @ClassName: ReadingView
 */
public interface ReadingView extends BaseView {
    //读物列表
    void showReadings(List<Reading> readings, int loadMode);
}
