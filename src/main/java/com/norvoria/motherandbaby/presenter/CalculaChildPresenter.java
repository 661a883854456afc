/*
 * Sends the due-date form to the counter API and hands the Long reply to the child-calculation
 * screen. The constructor keeps the screen as a LongView and creates a CounterApiImpl model.
 * calculateChild runs the request through the inherited mManager, tied to the screen's lifecycle
 * provider, inside a ProgressObserver that carries one success listener and one failure listener.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.module.personal.activity.CalculaChildActivity;
import com.norvoria.motherandbaby.contract.LongView;
import com.norvoria.motherandbaby.contract.SubmitIdApi;
import com.norvoria.motherandbaby.api.impl.CounterApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

/**
 * 孩子计算
 */
public class CalculaChildPresenter extends BasePresenter {
    /**
     * This is the same object as the activity given to the constructor, seen through LongView, so
     * CalculaChildActivity has to be assignable to LongView for the assignment to compile.
     */
    private LongView view;
    private SubmitIdApi model;

    public CalculaChildPresenter(CalculaChildActivity requestView) {
        super(requestView);
        view = requestView;
        model = new CounterApiImpl();
    }

    /**
     * 孩子计算
     *
     * @param formBodys
     */
    public void calculateChild(FormBodys formBodys) {
        // getDueDate answers with a Long, which goes to showLongValue without checks. Whatever
        // getData holds, null included, reaches the view.
        mManager.http(model.getDueDate(formBodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<Long>() {
            @Override
            public void onLoadingResult(BaseResponseBean<Long> responseBean) {
                view.showLongValue(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            // onError gets an exception and shows its display message. onErrorResult gets a
            // response body and shows its msg. Both pass the type string on to showMessage.
            @Override
            public void onError(ApiException e, String type) {
                view.showMessage(e.getDisplayMessage(), type);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showMessage(responseBean.getMsg(), type);
            }
        }, "onCalculaChild"));
    }
}
