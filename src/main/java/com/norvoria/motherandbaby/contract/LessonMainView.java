/*
 * One view callback that receives a single LessonMainBean, the payload type of LessonMainApi.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonMainBean;

public interface LessonMainView extends BaseView {
    void showLessonMain(
            LessonMainBean entity
    );
}
