/*
 * Extends BaseView with five callbacks, one per list type that ContentApi emits, so a single view
 * can take knowledge, behavior, teacher, eat and lecture results.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;

import java.util.List;

public interface ContentView extends BaseView {

    void showKnowledgeList(List<KnowledgeBean> knowledgeBeans);

    void showBehaviors(List<DoBehaviors> doBehaviors);

    /**
     * Takes LetureTeacher, the same element type LectureView4 receives.
     */
    void showTeachers(List<LetureTeacher> letureTeachers);

    void showEatList(List<EatBean> eatBeans);

    void showLectures(List<LectureBean> lectureBeans);
}
