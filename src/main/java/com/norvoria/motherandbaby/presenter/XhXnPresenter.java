/*
 * Serves MyXhXnActivity, acting as XhXnView2, with three requests through one XhxnVideoApi model:
 * the user's own content, an audio CD list and a video list. Each request is built from a map the
 * caller provides. The user-content request reports failure through showErrorView with only a
 * message. The two list requests use showMessage and pass a tag. The three calls are independent,
 * and none of them reads another's result.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.XhxnVideoApi;
import com.norvoria.motherandbaby.contract.XhXnApi;
import com.norvoria.motherandbaby.contract.XhXnView2;
import com.norvoria.motherandbaby.entity.tools.xhxn.MyXhXnBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnVideoBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.MyXhXnActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class XhXnPresenter extends BasePresenter {

    private XhXnView2 view;
    private XhXnApi model;

    public XhXnPresenter(MyXhXnActivity context) {
        super(context);
        view = context;
        model = new XhxnVideoApi();
    }

    /**
     * 我的心悦内容
     */
    public void getMyXhXn(Map<String, Object> map){
        // The MyXhXnBean payload goes to showMyXhXn as received. The tag "onMyXhXn" is not handed
        // to the view, because showErrorView takes only the message.
        mManager.http(model.getMyXhXn(map), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<MyXhXnBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<MyXhXnBean> bean) {
                view.showMyXhXn(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showErrorView(bean.getMsg());
            }
        }, "onMyXhXn"));
    }

    /**
     * 心悦音频列表
     */
    public void getXhXnAudioList(Map<String, Object> map){
        // getXhXnCds backs the audio list. Its XhxnCDBean list reaches showXhXnCds unchanged, and
        // failures reach showMessage with the tag "onXhXnAudioList".
        mManager.http(model.getXhXnCds(map), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<XhxnCDBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<XhxnCDBean>> bean) {
                view.showXhXnCds(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(),tag);
            }
        }, "onXhXnAudioList"));
    }

    /**
     * 心悦视频列表
     */
    public void getXhXnVideoList(Map<String, Object> map){
        // The XhXnVideoBean list goes to showXhXnVideos unchanged. Failures reach showMessage with
        // the tag "onMyXhXn", the same string getMyXhXn passes to its observer.
        mManager.http(model.getXhXnVideos(map), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<XhXnVideoBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<XhXnVideoBean>> bean) {
                view.showXhXnVideos(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(),tag);
            }
        }, "onMyXhXn"));
    }
}
