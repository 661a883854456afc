/*
 * View contract for lecture screens. Banner and lecture lists arrive together with an int result
 * code and a data string. Recommended lectures and teachers arrive as bare lists, and
 * showResultCode passes a response string with its code.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.LectureBanner;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.entity.lecture.RecommendLecture;

import java.util.List;

/**
 * 讲座等能力接口
 */
public interface LectureView3 extends BaseView{

    void showBanners(int resultCode, String data, List<LectureBanner> bannerSlideList);
    void showRecommendLectures(List<RecommendLecture> recommendLectureList);
    void showLectures(int resultCode, String data, List<LectureBean> lectureBeanList);
    void showTeachers(List<LetureTeacher> recommendTeachers);
    void showResultCode(String response, int resultCode);
}
