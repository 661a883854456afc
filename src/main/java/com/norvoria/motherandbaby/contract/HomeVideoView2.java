/*
 * View contract that receives a HomeVideo list, with error text and other messages delivered
 * through separate string callbacks.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.main.HomeVideo;

import java.util.List;

/**
 * 首页视频等接口
 */
public interface HomeVideoView2 extends BaseView{

    void showVideoError(String error);
    void showVideos(List<HomeVideo> videoList);
    void showVideoMessage(String message);
}
