/*
 * Manages a system bulletin list: it loads notices, marks them read, and deletes them. The
 * activity is both the context and the MessagerView, and a MessagerApiImpl serves as the model.
 * Each method passes the API observable, the lifecycle provider and a ProgressObserver to
 * mManager. The two update methods take a list position that travels only inside the listener's
 * closure. That position comes back to the view with the server message, so the view knows which
 * row the reply concerns.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.MessagerApi;
import com.norvoria.motherandbaby.contract.MessagerView;
import com.norvoria.motherandbaby.api.impl.MessagerApiImpl;
import com.norvoria.motherandbaby.entity.messager.MessagerBean;
import com.norvoria.motherandbaby.module.messages.activity.SystemBulletinActivity;

import java.util.List;
import java.util.Map;

public class SystemBulletinPresenter extends BasePresenter {
    /**
     * The activity given to the constructor must implement MessagerView, because all results and
     * errors are reported here.
     */
    private MessagerView view;
    private MessagerApi model;

    public SystemBulletinPresenter(SystemBulletinActivity view) {
        super(view);
        this.view = view;
        model = new MessagerApiImpl();
    }

    public void loadSystemBulletins(Map<String, Object> map) {
        // A failed load replaces the screen with the error view, using either the exception's
        // display message or the response bean's message.
        mManager.http(model.getNotices(map), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<List<MessagerBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<MessagerBean>> t) {
                        view.showMessages(t.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showErrorView(baseResponseBean.getMsg());
            }
        }, "onSystemBulletin"));
    }

    /**
     * deletePosition is not sent to the server; only the form is. The position is kept for the
     * reply. For example, marking row 3 read returns the server message together with 3 to
     * showDeleteResult.
     */
    public void markNoticesRead(FormBodys form, final int deletePosition) {
        mManager.http(model.updateNotices(form), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> t) {
                        view.showDeleteResult(t.getMsg(), deletePosition);
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                // Update failures go to showMessage with the tag, not to the error view, so the
                // loaded list is not replaced by this presenter.
                view.showMessage(e.getDisplayMessage(), mCallbackTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showMessage(baseResponseBean.getMsg(), mCallbackTag);
            }
        }, "onReadNotices"));
    }

    /**
     * Unlike markNoticesRead, this takes a map instead of a form. On success it reports through
     * showSendResult with the same position passed in.
     */
    public void deleteNotices(Map<String, Object> deleteMap, final int deletePosition) {
        mManager.http(model.deleteNotices(deleteMap), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> t) {
                        view.showSendResult(t.getMsg(), deletePosition);
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                view.showMessage(e.getDisplayMessage(), mCallbackTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showMessage(baseResponseBean.getMsg(), mCallbackTag);
            }
        }, "onDeleteNotices"));
    }
}
