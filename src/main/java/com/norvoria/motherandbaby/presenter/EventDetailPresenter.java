/*
 * Sends a delete request built from a query map and reports the outcome as text on the event
 * detail screen. The constructor keeps the activity as a StringView and creates a
 * StringMapApiImpl. deleteBabyGrowth runs model.deleteBabyGrowth through the inherited mManager
 * under the screen's lifecycle provider, with its listeners wrapped in a ProgressObserver.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.module.inoculation.activity.EventDetailActivity;
import com.norvoria.motherandbaby.contract.StringQueryApi;
import com.norvoria.motherandbaby.contract.StringView;
import com.norvoria.motherandbaby.api.impl.StringMapApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

public class EventDetailPresenter extends BasePresenter {
    private StringView view;
    private StringQueryApi model;

    public EventDetailPresenter(EventDetailActivity requestView) {
        super(requestView);
        view = requestView;
        model = new StringMapApiImpl();
    }

    /**
     * 活动详情
     *
     * @param queries
     */
    public void deleteBabyGrowth(Map<String, Object> queries) {
        // The response is typed String, but on success only its msg reaches showStringMessage, and
        // getData is never read.
        mManager.http(model.deleteBabyGrowth(queries), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> responseBean) {
                view.showStringMessage(responseBean.getMsg());
            }
        }, new OnLoadingErrorListener() {
            // Both failure paths hand a message and the type string to showMessage, which keeps
            // them apart from the success text sent to showStringMessage.
            @Override
            public void onError(ApiException e, String type) {
                view.showMessage(e.getDisplayMessage(), type);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showMessage(responseBean.getMsg(), type);
            }
        }, "onEventDetail"));
    }
}
