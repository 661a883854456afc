/*
 * Loads the club service list for ColectionAppointFragment and hands it, with its count, to the
 * fragment as a ClubServiceView. loadAppointList passes the query map to a ClubServiceRepository
 * and runs the call through mManager.http with a ProgressObserver tagged "onColectionAppoint".
 * Either kind of failure goes to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.ClubServiceRepository;
import com.norvoria.motherandbaby.contract.ClubServiceApi3;
import com.norvoria.motherandbaby.contract.ClubServiceView;
import com.norvoria.motherandbaby.entity.club.ClubService;
import com.norvoria.motherandbaby.module.club.fragment.ColectionAppointFragment;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 说明: 会所服务列表
 */
public class ColectionAppointPresenter extends BasePresenter {

    private ClubServiceApi3 model;
    private ClubServiceView view;

    /**
     * The base presenter receives the fragment's host activity, not the fragment itself; the
     * fragment is kept as the view and must implement ClubServiceView.
     */
    public ColectionAppointPresenter(ColectionAppointFragment fragment) {
        super(fragment.getActivity());
        this.view = fragment;
        model = new ClubServiceRepository();
    }

    /**
     * 服务列表数据
     */
    public void loadAppointList(Map<String, Object> options) {
        // options is passed to queryServices as is; no keys are added or checked here.
        mManager.http(model.queryServices(options), getLifecycleProvider(), new ProgressObserver<List<ClubService>>(mContext
                , new OnLoadingProgressListener<List<ClubService>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ClubService>> responseBean) {
                // The list and the response's count are forwarded together in a single call.
                view.showServices(responseBean.getData(), responseBean.getCount());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String action) {
                // Both error kinds end in the same error view with their message; the action tag
                // is not passed on.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String action) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "onColectionAppoint"));                               //收藏列表数据标识
    }
}
