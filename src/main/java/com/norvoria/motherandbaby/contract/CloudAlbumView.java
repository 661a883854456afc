/*
 * View callback that receives the CloudAlbumDetails list, without its wrapper, from
 * CloudAlbumApi's response; it extends BaseView like the other view contracts.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.inoculation.CloudAlbumDetails;

import java.util.List;

public interface CloudAlbumView extends BaseView {

    /**
     * 显示相册中图片
     *
     * @param albums
     */
    void showAlbumDetails(List<CloudAlbumDetails> albums);
}
