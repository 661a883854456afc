package com.norvoria.motherandbaby.entity.home;

import com.norvoria.motherandbaby.entity.music.Music;

import java.util.List;

/**
 * 功能描述：宝宝成长页面的音乐列表 传递
 */
public class GrowthMusicBus {
    private List<Music> musicList;

    public GrowthMusicBus(List<Music> musicList) {
        this.musicList = musicList;
    }

    public List<Music> getMusicList() {
        return musicList;
    }
}
