/*
 * View callback that receives a list of Music items, on top of BaseView.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.music.Music;

import java.util.List;

public interface MusicView extends BaseView{
    void showMusicList(List<Music> retList);
}
