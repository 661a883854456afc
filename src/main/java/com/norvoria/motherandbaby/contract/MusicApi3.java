package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.music.Music;

import java.util.Map;

/**
 *@Description 音乐接口
 */

public interface MusicApi3 {
  /**
   * 获取音乐数据
   */
  io.reactivex.Observable<BaseResponseBean<Music>> getMusic (Map<String, Object> map);

  /**
   * 收藏音乐
   */
  io.reactivex.Observable<BaseResponseBean<String>> addMusicFavorite (FormBodys body);
}
