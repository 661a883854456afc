/*
 * Declares one music read: a params map goes in, and an Observable of a response wrapping a Music
 * list comes out.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.music.Music;

import java.util.List;
import java.util.Map;

public interface MusicApi {
    io.reactivex.Observable<BaseResponseBean<List<Music>>> getMusicList(Map<String, Object> params);
}
