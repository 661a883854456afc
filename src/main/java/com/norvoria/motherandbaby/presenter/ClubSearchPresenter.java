/*
 * Backs ClubSearchActivity with two requests through one ClubMainApi model: hot search tags and
 * the club list. Each request takes a form map that the caller builds. Results go to the activity,
 * which also serves as the ClubMainView. The two requests report failure differently: tag failures
 * go to showMessage with the request tag, while list failures go to showErrorView with only the
 * text.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.ClubApi2;
import com.norvoria.motherandbaby.contract.ClubMainView;
import com.norvoria.motherandbaby.api.impl.ClubMainApi;
import com.norvoria.motherandbaby.entity.club.ClubHotBean;
import com.norvoria.motherandbaby.entity.club.ClubMain;
import com.norvoria.motherandbaby.module.club.activity.ClubSearchActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class ClubSearchPresenter extends BasePresenter {

    private ClubMainView view;

    /**
     * Typed as the ClubApi2 contract, while the constructor assigns the ClubMainApi
     * implementation.
     */
    private ClubApi2 model;

    public ClubSearchPresenter(ClubSearchActivity context) {
        super(context);
        view = context;
        model = new ClubMainApi();
    }

    /**
     * 获取热搜标签
     */
    public void getClubHotTags(Map<String, Object> form){
        // onError gets an ApiException and shows its display message. onErrorResult gets a
        // response bean that came back as an error and forwards its msg. Passing the tag lets the
        // view tell this failure ("onClubHotTag") apart from others that go through showMessage.
        mManager.http(model.fetchClubHot(form), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<ClubHotBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ClubHotBean>> bean) {
                view.showClubHot(bean.getData());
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
        },"onClubHotTag"));
    }
    /**
     * 获取俱乐部列表
     */
    public void getClubList(Map<String, Object> form){
        // The ClubMain payload goes to showClubMain unchanged. The tag "onClubList" stays inside
        // the observer, because showErrorView takes only a message.
        mManager.http(model.fetchClubMain(form), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<ClubMain>() {
            @Override
            public void onLoadingResult(BaseResponseBean<ClubMain> bean) {
                view.showClubMain(bean.getData());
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
        },"onClubList"));
    }
}
