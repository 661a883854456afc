/*
 * Request contract with a Map-bodied read that returns a Music list and a FormBodys write that
 * returns a String, both as Observable BaseResponseBean values.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.music.Music;

import java.util.List;
import java.util.Map;

/**
 * 音乐等网络请求接口
 */
public interface MusicApi2 {

    Observable<BaseResponseBean<List<Music>>> getMusicList(Map<String, Object> body);
    Observable<BaseResponseBean<String>> submitMusic(FormBodys body);
}
