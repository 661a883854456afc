/*
 * View callback that receives a list of BabyAlbum items, extending the framework BaseView
 * contract.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.inoculation.BabyAlbum;

import java.util.List;

public interface BabyAlbumView extends BaseView{
    void showBabyAlbum(List<BabyAlbum> retList);
}
