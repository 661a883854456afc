/*
 * Loads baby event records and shows them in the list view. The success listener is a lambda that
 * delegates to handleEventList, which passes the payload to showBabyRecords. Both error routes end
 * in showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.norvoria.motherandbaby.api.impl.BabyRecordApiImpl3;
import com.norvoria.motherandbaby.contract.BabyRecordApi3;
import com.norvoria.motherandbaby.contract.BabyRecordView4;
import com.norvoria.motherandbaby.module.inoculation.activity.EventListActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class EventListPresenter extends BasePresenter {
    private BabyRecordView4 view;
    private BabyRecordApi3 model;

    public EventListPresenter(EventListActivity view) {
        super(view);
        this.view = view;
        this.model = new BabyRecordApiImpl3();
    }

    public void loadBabyEventList(Map<String, Object> params) {
        mManager.http(model.fetchBabyRecords(params), getLifecycleProvider(),
                new ProgressObserver<>(mContext, data -> handleEventList(data), new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        view.showErrorView(baseBean.getMsg());
                    }
                }, "onBabyEventList"));
    }

    private void handleEventList(BaseResponseBean data) {
        // The cast to a raw List is unchecked, so element types are not verified here, and a null
        // payload passes straight through.
        view.showBabyRecords((List) data.getData());
    }
}
