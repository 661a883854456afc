/*
 * Loads the club activity list for a ClubActionFragment and sends the outcome back to that
 * fragment, which acts as the ClubActionListView. The constructor pairs the fragment, as view,
 * with a ClubActionListApiImpl, as model. loadClubActions hands the model's request for the given
 * params to the inherited mManager, along with the lifecycle provider and a ProgressObserver
 * tagged "onClubActionList". On success the response data is shown as the list; on either error
 * callback an error view is shown instead.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ClubActionApi2;
import com.norvoria.motherandbaby.contract.ClubActionListView;
import com.norvoria.motherandbaby.api.impl.ClubActionListApiImpl;
import com.norvoria.motherandbaby.entity.club.ClubAction;
import com.norvoria.motherandbaby.module.club.fragment.ClubActionFragment;

import java.util.List;
import java.util.Map;

/**
 * 俱乐部活动 presenter
 */

public class ClubActionPresenter extends BasePresenter {

    /**
     * Set once in the constructor to the fragment itself, so every callback in this class reports
     * to the same screen.
     */
    private ClubActionListView view;
    private ClubActionApi2 model;

    public ClubActionPresenter(ClubActionFragment mContext) {
        // The base presenter receives the fragment's host activity. getActivity() returns null
        // while the fragment is detached, so build this presenter after the fragment is attached.
        super(mContext.getActivity());
        view = mContext;
        model = new ClubActionListApiImpl();
    }

    /**
     * 获取俱乐部活动数据列表
     */
    public void loadClubActions(Map<String, Object> params) {
        mManager.http(model.getClubActions(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<ClubAction>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ClubAction>> listBaseResponseBean) {
                        view.showClubActions(listBaseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException apiException, String errorStr) {
                        // An ApiException is shown through its display message, and a failed
                        // response bean below is shown through its own msg. errorStr is dropped in
                        // both cases.
                        view.showErrorView(apiException.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onClubActionList"));
    }
}
