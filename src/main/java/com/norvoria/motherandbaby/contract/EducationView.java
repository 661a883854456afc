package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.education.FetalMusic;
import com.norvoria.motherandbaby.entity.tools.education.PrenatalList;

import java.util.List;

/**
 * @ClassName: EducationView
 * @Description 产前教育，胎儿音乐
 */
public interface EducationView extends BaseView {

    /**
     * 产前教育
     */
    void showPrenatalList(PrenatalList prenatalList);

    /**
     * 胎儿音乐
     */
    void showFetalMusics(List<FetalMusic>fetalMusics);



}
