package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.education.FetalMusic;
import com.norvoria.motherandbaby.entity.tools.education.PrenatalList;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: EducationApi
 */

public interface EducationApi {

  /**
   * 产前教育
   */
  io.reactivex.Observable<BaseResponseBean<PrenatalList>> getPrenatalList(Map<String, Object> map);
  /**
   * 胎儿音乐
   */
    io.reactivex.Observable<BaseResponseBean<List<FetalMusic>>> getFetalMusics (Map<String, Object> map);
}
