/*
 * Submits a discussion form from DiscussDetailActivity and reports the outcome through a confirm
 * dialog or a message. A dialog passed in by the caller travels with the request. On success it
 * goes to showConfirmDialog along with the response code and message. On either kind of failure it
 * is dismissed here before the message is shown.
 */
package com.norvoria.motherandbaby.presenter;

import android.app.Dialog;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.ConfirmDialogView;
import com.norvoria.motherandbaby.contract.FormSubmitApi;
import com.norvoria.motherandbaby.api.impl.StringFormApi;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.module.tools.lecture.activity.DiscussDetailActivity;

/**
 * @desc  评论
 */
public class DiscussPresenter extends BasePresenter {
    private ConfirmDialogView view;
    private FormSubmitApi model;
    public DiscussPresenter(DiscussDetailActivity context) {
        super(context);
        this.view=context;
        // The model is a StringFormApi, so submitForm replies with a String body.
        model=new StringFormApi();
    }

    public void discuss(FormBodys formBodys, Dialog dialog){
        mManager.http(model.submitForm(formBodys),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> bean) {
                        // The dialog is not dismissed on success. It is handed to
                        // showConfirmDialog with rcode, so the view decides what happens to it.
                        view.showConfirmDialog(bean.getRcode(),bean.getMsg(),dialog);
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // The null check lets callers submit without a dialog. A failure then only shows
                // the message.
                if(dialog!=null){
                    dialog.dismiss();
                }
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                if(dialog!=null){
                    dialog.dismiss();
                }
                view.showMessage(bean.getMsg(),tag);

            }
        },"onDiscuss"));
    }

}
