/*
 * Supports the mood report screen with two requests, both using a JsonArrayFormRemote model.
 * fetchFileToken fetches a token string and delivers it to the view together with the caller's
 * image list in one call. reportMood submits the mood form and shows the server message. Every
 * failure of either request goes to showMessage with the tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.google.gson.JsonArray;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ImageUploadView;
import com.norvoria.motherandbaby.contract.JsonArrayApi;
import com.norvoria.motherandbaby.api.impl.JsonArrayFormRemote;
import com.norvoria.motherandbaby.module.tools.punchcard.activity.ReportMoodActivity;

import java.util.ArrayList;

/**
 * @desc  报告心情
 */
public class ReportMoodPresenter  extends BasePresenter {
    private ImageUploadView view;
    private JsonArrayApi model;
    /**
     * The activity is stored as the ImageUploadView, so it must implement that interface to be
     * passed in here.
     */
    public ReportMoodPresenter(ReportMoodActivity context) {
        super(context);
        this.view=context;
        model=new JsonArrayFormRemote();
    }

    /**
     * Fetches a string through getQiniuToken and hands it to showImages together with the caller's
     * image list. The list is captured by reference, so changes made to it before the reply
     * arrives are what the view sees.
     */
    public void fetchFileToken(ArrayList<String> images){
        // getQiniuToken takes no arguments. The images list is not sent; it is only held for the
        // reply.
        mManager.http(model.getQiniuToken(),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> bean) {
                        view.showImages(bean.getData(), images);
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // A failed token fetch shows only the message. The image list is not handed back
                // to the view on either failure path.
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(),tag);
            }
        },"onFileToken"));
    }

    /*上报心情*/
    public void reportMood(FormBodys formBodys){
        // Sent through submitJourneyTaskMood. The JsonArray body is ignored and only the message reaches
        // showSaveResult.
        mManager.http(model.submitJourneyTaskMood(formBodys),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<JsonArray>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<JsonArray> bean) {
                         view.showSaveResult(bean.getMsg());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // Failures here reach showMessage in the same way as the token request. The tag is
                // forwarded as given.
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(),tag);
            }
        },"onReportMood"));
    }
}
