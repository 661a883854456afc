/*
 * Fetches the music list through the member api.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.MusicApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.music.Music;

import java.util.List;
import java.util.Map;

/**
 * 说明 :音乐列表
 */
public class MusicRepository implements MusicApi {
    @Override
    public Observable<BaseResponseBean<List<Music>>> getMusicList(Map<String, Object> param) {
        // Backed by getMusicSongs; the map is handed over as is and nothing is cached, so every
        // call to getMusicList asks the member api again.
        return MemberHttpClient.getInstance().getMemberApi().getMusicSongs(param);
    }
}
