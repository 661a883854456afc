/*
 * View callback that receives the list of HomeVideo items to show, beyond what BaseView declares.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.main.HomeVideo;

import java.util.List;

/**
 * 首页视频View
 *
 */
public interface HomeVideoView extends BaseView {
    void showHomeVideos(List<HomeVideo> videos);
}
