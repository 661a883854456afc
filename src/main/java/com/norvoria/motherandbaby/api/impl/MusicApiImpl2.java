/*
 * Handles music actions: adding a favorite with a form body and loading one song with a query map,
 * both forwarded to the member API.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.MusicApi3;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.music.Music;

import java.util.Map;

public class MusicApiImpl2 implements MusicApi3 {
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> addMusicFavorite(FormBodys body) {
        // The favorite result is typed String; no Music object is returned.
        return MemberHttpClient.getInstance().getMemberApi().addMusicFavorite(body);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<Music>> getMusic(Map<String, Object> map) {
        // getMusic maps onto getMusicSong and yields a single Music.
        return MemberHttpClient.getInstance().getMemberApi().getMusicSong(map);
    }
}
