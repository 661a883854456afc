/*
 * Drives the private message screen through one ClubMsgApi model: it lists messages, fetches an
 * upload token for images and posts a new message. DieLetterActivity acts as the ClubMsgView. Each
 * of the three requests sends its failures to showMessage along with its own tag ("onDieLetter",
 * "onFileToken", "onSendLetter"), so the view can tell which call failed.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.ClubMsgApi;
import com.norvoria.motherandbaby.contract.ClubMsgView;
import com.norvoria.motherandbaby.entity.club.ClubMsg;
import com.norvoria.motherandbaby.module.club.activity.DieLetterActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 俱乐部私信
 */
public class DieLetterPresenter extends BasePresenter {

    private ClubMsgView view;
    private ClubMsgApi model;

    public DieLetterPresenter(DieLetterActivity context) {
        super( context);
        view = context;
        // The fully qualified name is needed because the imported ClubMsgApi is the contract
        // interface, and this implementation class has the same simple name.
        model = new com.norvoria.motherandbaby.api.impl.ClubMsgApi();
    }

    /**
     * 私信列表
     */
    public void getDieLetters(Map<String, Object> form){
        // The caller's form map goes straight to getClubMsgList, and the returned message list
        // reaches showClubMsgs as received.
        mManager.http(model.getClubMsgList(form), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<ClubMsg>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ClubMsg>> bean) {
                view.showClubMsgs(bean.getData());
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
        },"onDieLetter"));
    }

    /**
     * 获取图片标识
     */
    public void getFileToken(ArrayList<String> images){
        // The token request takes no arguments. The images list is captured by the callback and
        // handed back with the token string, so the presenter uploads nothing itself. The same
        // list object is passed on, so any change the caller makes to it before the response
        // arrives is visible to showUploadedImages.
        mManager.http(model.getQiniuToken(), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> bean) {
                view.showUploadedImages(bean.getData(),images);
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
        },"onFileToken"));
    }

    /**
     * 发送私信
     */
    public void sendLetter(FormBodys formBodys){
        // On success, both the server's msg and the created ClubMsg go to showClubMsgPosted, so
        // the view gets the response text alongside the new message.
        mManager.http(model.postClubMsg(formBodys), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<ClubMsg>() {
            @Override
            public void onLoadingResult(BaseResponseBean<ClubMsg> bean) {
                view.showClubMsgPosted(bean.getMsg(),bean.getData());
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
        },"onSendLetter"));
    }
}
