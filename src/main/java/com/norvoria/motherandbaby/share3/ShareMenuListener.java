/*
 * Callbacks for each entry of CollectShareHelper's share-and-collect menu.
 */
package com.norvoria.motherandbaby.share3;

//分享菜单监听
public interface ShareMenuListener {
    void onCollectClick();
    void onQqClick();
    void onQzoneClick();
    void onWechatClick();
    void onWechatMomentsClick();
}
