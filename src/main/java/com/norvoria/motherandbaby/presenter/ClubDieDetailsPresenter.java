/*
 * Backs a club recipe detail screen with four server calls: the recipe details, its comment list,
 * a count-based exchange and sending a flower. Each method passes a DieApiImpl call to
 * mManager.http with the lifecycle provider and a ProgressObserver. The success listener forwards
 * one part of the response to the ServiceCommentView. The error listener sends a message and tag
 * to showMessage. The view is the activity given to the constructor, and the methods share no
 * other state.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.ServiceCommentView;
import com.norvoria.motherandbaby.contract.ServiceCommentService;
import com.norvoria.motherandbaby.api.impl.DieApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.club.DieBean;
import com.norvoria.motherandbaby.entity.club.ServiceComment;
import com.norvoria.motherandbaby.module.club.activity.ClubDieDetailsActivity;

import java.util.List;
import java.util.Map;

/**
 * description 俱乐部食谱详情
 */
public class ClubDieDetailsPresenter extends BasePresenter {
    /**
     * Typed as ServiceCommentView but set to the ClubDieDetailsActivity, which therefore
     * implements that interface.
     */
    private ServiceCommentView view;
    private ServiceCommentService model;

    public ClubDieDetailsPresenter(ClubDieDetailsActivity clubDieDetailsActivity) {
        super(clubDieDetailsActivity);
        this.view = clubDieDetailsActivity;
        // The model is a DieApiImpl held through the ServiceCommentService type, and all four
        // requests go through it.
        this.model = new DieApiImpl();
    }

    /**
     * 俱乐部 分类食谱详情 评论列表
     */
    public void loadMealComments(Map<String, Object> params) {
        mManager.http(model.getMealComments(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<ServiceComment>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ServiceComment>> bean) {
                        // Both the data list and bean.getCount() are forwarded, so the view gets
                        // the count field the server sends along with this list.
                        view.showServiceComments(bean.getData(),bean.getCount());
                    }
                }, new OnLoadingErrorListener() {
                    // Every error callback in this class behaves the same way: an ApiException
                    // yields its display message, an error response yields its msg, and either one
                    // is shown with the tag.
                    @Override
                    public void onError(ApiException e, String msgTag) {
                        view.showMessage(e.getDisplayMessage(),msgTag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                        view.showMessage(baseRespose.getMsg(),msgTag);
                    }
                }, "onClubMealCommentList"));
    }


    /**
     * 俱乐部  分类服务食谱详细
     */
    public void loadDieDetails(Map<String, Object> params) {
        mManager.http(model.getDieDetails(params),getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<DieBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<DieBean> bean) {
                // The DieBean is passed straight through, with no null check.
                view.showDieInfo(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String msgTag) {
                view.showMessage(e.getDisplayMessage(),msgTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                view.showMessage(baseRespose.getMsg(),msgTag);
            }
        }, "onClubDieDetails"));
    }


    /**
     * 俱乐部 计次兑换
     */
    public void convertCount(FormBodys formBodys, final int position) {
        // position is declared final so the anonymous listener can capture it and hand it back
        // with the result.
        mManager.http(model.convertCount(formBodys),getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> bean) {
                // Success reports the server message rather than a data object, paired with the
                // caller's position.
                view.showConvertCount(bean.getMsg(),position);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String msgTag) {
                view.showMessage(e.getDisplayMessage(),msgTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                view.showMessage(baseRespose.getMsg(),msgTag);
            }
        }, "onConvertCount"));
    }

    /**
     * 俱乐部 赠送花
     */
    public void sendFlower(FormBodys formBodys,final int position) {
        mManager.http(model.sendFlower(formBodys), getLifecycleProvider(),new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> bean) {
                // Uses showResult rather than showConvertCount, so the view can tell a flower
                // result from an exchange result by which method is called.
                view.showResult(bean.getMsg(),position);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String msgTag) {
                view.showMessage(e.getDisplayMessage(),msgTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                view.showMessage(baseRespose.getMsg(),msgTag);
            }
        }, "onSendFlower"));
    }
}
