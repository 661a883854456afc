/*
 * Loads the list of club services for the online booking fragment. loadOnlineBooks passes the
 * query map to the model and runs the request through the inherited mManager.http, bound to the
 * lifecycle provider. The ProgressObserver then sends the services to showClubServices, or a
 * failure message to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.ClubServiceApiImpl;
import com.norvoria.motherandbaby.contract.ClubServiceApi2;
import com.norvoria.motherandbaby.contract.ClubServiceView3;
import com.norvoria.motherandbaby.entity.club.ClubService;
import com.norvoria.motherandbaby.module.club.fragment.OnlineBookFragment;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class OnlineBookPresenter extends BasePresenter {

    private ClubServiceView3 view;
    private ClubServiceApi2 model;

    public OnlineBookPresenter(OnlineBookFragment fragment) {
        // Fragment.getActivity() returns null before the fragment is attached, so construct this
        // presenter only once the fragment has a host activity.
        super(fragment.getActivity());
        this.view = fragment;
        // The concrete model is chosen here; the rest of the class sees it only through the
        // ClubServiceApi2 type.
        this.model = new ClubServiceApiImpl();
    }

    public void loadOnlineBooks(Map<String, Object> map) {
        mManager.http(model.getClubServices(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<ClubService>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ClubService>> response) {
                        // The response data is forwarded without a null or empty check.
                        view.showClubServices(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showErrorView(mHttpResulte.getMsg());
                    }
                }, "onOnlineBook"));
    }
}
