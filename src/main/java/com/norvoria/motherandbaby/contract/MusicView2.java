/*
 * View contract that receives a Music list, plus a response string with an int result code.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.music.Music;

import java.util.List;

/**
 * 音乐等能力的接口
 */
public interface MusicView2 extends BaseView{

    void showResultCode(String response, int resultCode);
    void showMusic(List<Music> musicList);
}
