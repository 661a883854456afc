/*
 * Loads the list of baby albums for the cloud album screen. The activity serves as context and
 * BabyAlbumView, and the presenter creates a BabyAlbumApiImpl as its model. loadCloudAlbum pushes
 * the request through mManager bound to the lifecycle provider, then delivers either the list to
 * showBabyAlbum or a message to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.BabyAlbumApi;
import com.norvoria.motherandbaby.contract.BabyAlbumView;
import com.norvoria.motherandbaby.api.impl.BabyAlbumApiImpl;
import com.norvoria.motherandbaby.entity.inoculation.BabyAlbum;
import com.norvoria.motherandbaby.module.inoculation.activity.CloudAlbumListActivity;

import java.util.List;
import java.util.Map;

public class CloudAlbumPresenter extends BasePresenter {
    /**
     * Set from the constructor argument, so CloudAlbumListActivity has to implement BabyAlbumView.
     */
    private BabyAlbumView view;
    private BabyAlbumApi model;

    public CloudAlbumPresenter(CloudAlbumListActivity mContext) {
        super(mContext);
        this.view = mContext;
        this.model = new BabyAlbumApiImpl();
    }

    public void loadCloudAlbum(Map<String, Object> params) {
        // Request params are forwarded untouched to fetchBabyAlbums, and the whole list from
        // getData() goes to the view. "onCloudAlbum" is the tag handed to the observer.
        mManager.http(model.fetchBabyAlbums(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<BabyAlbum>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<BabyAlbum>> result) {
                        view.showBabyAlbum(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(com.calvatra.framlib.basemvp.exception.ApiException e, String page) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showErrorView(result.getMsg());
                    }
                }, "onCloudAlbum"));
    }

}
