/*
 * Loads the detail list of a cloud album for CloudAlbumDetailsActivity, which serves as both the
 * presenter's context and its CloudAlbumView. getCloudAlbumDetails passes the query map to
 * AlbumRepository.fetchAlbumDetails. mManager.http then runs that request with the activity's
 * lifecycle provider and a ProgressObserver tagged onCloudAlbumDetails.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.CloudAlbumView;
import com.norvoria.motherandbaby.contract.CloudAlbumApi;
import com.norvoria.motherandbaby.api.impl.AlbumRepository;
import com.norvoria.motherandbaby.entity.inoculation.CloudAlbumDetails;
import com.norvoria.motherandbaby.module.inoculation.activity.CloudAlbumDetailsActivity;

import java.util.List;
import java.util.Map;

public class CloudAlbumDetailsPresenter extends BasePresenter {
    private CloudAlbumApi model;

    private CloudAlbumView view;


    public CloudAlbumDetailsPresenter(CloudAlbumDetailsActivity activity) {
        super(activity);
        this.view = activity;
        this.model = new AlbumRepository();
    }

    /**
     * The map is passed through unchanged. On success the list in data goes straight to
     * showAlbumDetails, so a null or empty data value reaches the view unfiltered. Both failure
     * paths end in showErrorView with a message only, and the tag is not given to the view.
     */
    public void getCloudAlbumDetails(Map<String, Object> map) {
        mManager.http(model.fetchAlbumDetails(map), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<CloudAlbumDetails>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<CloudAlbumDetails>> result) {
                view.showAlbumDetails(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showErrorView(apiException.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onCloudAlbumDetails"));
    }

}
