/*
 * Connects the baby-info screen to a ConfigRemote model. Each public method takes a request from
 * the model and hands it to the inherited mManager, together with the lifecycle provider and a
 * ProgressObserver. Successes go to the matching view method. Both kinds of failure, a thrown
 * ApiException and an error response, end in showMessage with the tag that the error callback
 * receives. loadPicToken returns its type argument along with the token, while updateBabyInfo
 * reports only the server message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.ConfigRemote;
import com.norvoria.motherandbaby.contract.StatusView2;
import com.norvoria.motherandbaby.contract.SubmitApi;
import com.norvoria.motherandbaby.module.personal.activity.BabyInfoActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

public class BabyInfoPresenter extends BasePresenter {
    private StatusView2 view;
    private SubmitApi model;

    /**
     * The activity is passed to the super class and also stored as the StatusView2 that the
     * callbacks call, so BabyInfoActivity must implement that interface. Each presenter gets its
     * own new ConfigRemote.
     */
    public BabyInfoPresenter(BabyInfoActivity view) {
        super(view);
        this.view = view;
        this.model = new ConfigRemote();
    }

    /**
     * 获取图片上传token
     */
    public void loadPicToken(final String type) {
        // type is final so the anonymous listener can capture it. It is not sent with the token
        // request; it only comes back beside the token in showStatus, which lets the view tell
        // which upload asked for it.
        mManager.http(model.getQiniuToken(), getLifecycleProvider(), new ProgressObserver<String>(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> result) {
                        view.showStatus(result.getData(), type);
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(), tag);
            }
        }, "onPicToken"));

    }

    /**
     * 提交修改的宝宝信息
     */
    public void updateBabyInfo(FormBodys type) {
        // The FormBodys is given to updateBabies unchanged. On success only the response message
        // is read, and the data is ignored.
        mManager.http(model.updateBabies(type), getLifecycleProvider(), new ProgressObserver<String>(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> result) {
                        view.showTip(result.getMsg());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(), tag);
            }
        }, "onUpdateBabyInfo"));
    }


}
