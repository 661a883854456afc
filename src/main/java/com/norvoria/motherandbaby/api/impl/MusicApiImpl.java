/*
 * Implements MusicApi2 over the shared member API's music favorites: submitting a form adds a
 * favorite, and a read with an options map returns the favorites list.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.MusicApi2;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.MusicApiImpl
 * 描述：专门负责音乐相关网络协议实现的服务类
 *      1. 提交表单
 *      2. 获取音乐列表
 */
public class MusicApiImpl implements MusicApi2 {
    @Override
    public Observable<BaseResponseBean<String>> submitMusic(FormBodys bodys) {
        // The interface name submitMusic maps to addMusicFavorite; the form body passes through
        // unchanged.
        return MemberHttpClient.getInstance().getMemberApi().addMusicFavorite(bodys);
    }

    @Override
    public Observable<BaseResponseBean<List<Music>>> getMusicList(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getMusicFavorites(options);
    }
}
