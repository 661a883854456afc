/*
 * Event holding one music list: the constructor keeps the given list reference and the getter
 * returns that same list.
 */
package com.norvoria.motherandbaby.entity.home;

import com.norvoria.motherandbaby.entity.music.Music;

import java.util.ArrayList;

/**
 * 功能描述：宝宝成长页面的音乐列表 传递
 */
public class GrowthMusicBus {
    private ArrayList<Music> musicList;

    public GrowthMusicBus(ArrayList<Music> musicList) {
        this.musicList = musicList;
    }

    public ArrayList<Music> getMusicList() {
        return musicList;
    }
}
