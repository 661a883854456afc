/*
 * Loads one service comment for the club comment detail screen. The constructor takes the activity
 * as both the context source and the ServiceCommentView2, and builds a ServiceCommentApiImpl as
 * the model. The request built from the caller's map goes through mManager.http with a
 * ProgressObserver. On success the ServiceComment goes to the view, and both failure paths end in
 * showMessage.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.club.ServiceComment;
import com.norvoria.motherandbaby.module.club.activity.ClubCommentDetailActivity;
import com.norvoria.motherandbaby.contract.ServiceCommentApi;
import com.norvoria.motherandbaby.contract.ServiceCommentView2;
import com.norvoria.motherandbaby.api.impl.ServiceCommentApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

public class ClubCommentDetailPresenter extends BasePresenter {
    private ServiceCommentView2 view;
    private ServiceCommentApi model;

    public ClubCommentDetailPresenter(ClubCommentDetailActivity activity) {
        super(activity);
        this.view = activity;
        model = new ServiceCommentApiImpl();
    }

    /**
     * 加载服务评论详情
     *
     * @param map
     */
    public void loadClubCommentDetail(Map<String, Object> map) {
        // The map is passed to the model unchanged; the presenter adds no keys of its own.
        mManager.http(model.getServiceComment(map),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<ServiceComment>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ServiceComment> bean) {
                        view.showServiceComment(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // An ApiException yields its display message and a failed response bean yields
                    // its msg; the requestCode given to the callback is passed through with either
                    // one.
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showMessage(bean.getMsg(), requestCode);
                    }
                }, "onClubCommentDetail"));
    }
}
