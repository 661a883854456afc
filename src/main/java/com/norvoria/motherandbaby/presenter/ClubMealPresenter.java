/*
 * Drives the club package detail screen by loading its comments, detail and coupon list, and by
 * sending collect and coupon-claim requests. Each public method builds one request from the
 * ClubRemote model and runs it through the inherited mManager, bound to the screen lifecycle. The
 * reply goes to the ClubMealDetailActivity stored as view. Each success has its own view method,
 * while every failure, whether an ApiException or an error response, ends in showMessage with the
 * text and the tag its callback receives.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ClubServiceApi;
import com.norvoria.motherandbaby.contract.ClubServiceView2;
import com.norvoria.motherandbaby.api.impl.ClubRemote;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubService;
import com.norvoria.motherandbaby.entity.club.ServiceComment;
import com.norvoria.motherandbaby.module.club.activity.ClubMealDetailActivity;

import java.util.List;
import java.util.Map;

public class ClubMealPresenter extends BasePresenter {
    private ClubServiceView2 view;
    private ClubServiceApi model;
    /**
     * The activity is stored as the ClubServiceView2, so it must implement that interface. The
     * model is created here, so no request can run before it exists.
     */
    public ClubMealPresenter(ClubMealDetailActivity context) {
        super(context);
        this.view=context;
        this.model=new ClubRemote();
    }

    /*套餐预约评论列表*/
    public void loadClubMealComments(Map<String,Object> mapParams){
        // The caller's map goes unchanged to getServiceComments.
        mManager.http(model.getServiceComments(mapParams),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<List<ServiceComment>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ServiceComment>> bean) {
                            // The count is read from the response bean itself, not from the list
                            // size, so it can differ from the number of comments delivered in this
                            // reply.
                            view.showComments(bean.getData(),bean.getCount());
                    }
                }, new OnLoadingErrorListener() {
            // onError handles a thrown ApiException and shows its display message. onErrorResult
            // handles an error response and shows its msg. Both forward the tag they are given,
            // and the other requests in this class follow the same pattern.
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(),tag);
            }
        },"onClubMealCommentList"));
    }
    /*套餐预约详情*/
    public void loadClubMealDetail(Map<String,Object> mapParams){
        // The detail map is passed unchanged to getClubService, and the single ClubService in the
        // reply goes to showService.
        mManager.http(model.getClubService(mapParams),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<ClubService>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ClubService> bean) {
                         view.showService(bean.getData());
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
        },"onClubMealDetail"));
    }
    /*收藏套餐预约*/
    public void collectClubMeal(FormBodys formBodys){
        // Sent through updateServiceCollection. Only the server message reaches showError; the
        // data string is dropped.
        mManager.http(model.updateServiceCollection(formBodys),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> bean) {
                        view.showError(bean.getMsg());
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
        },"onCollectClubMeal"));
    }
    /*领取优惠券*/
    public void fetchClubCoupon(FormBodys formBodys,int position){
        // Sent through receiveCoupon. position is captured when the call is made and
        // returned unchanged with the message. If the list behind it changes before the reply, the
        // index may no longer match the same entry.
        mManager.http(model.receiveCoupon(formBodys),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> bean) {
                        // position comes from the fetchClubCoupon call. For example, a claim
                        // started with position 3 is reported back as 3, next to the server msg.
                        view.showResultCode(bean.getMsg(),position);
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
        },"onFetClubCoupon"));
    }
    /*优惠券列表*/
    public void loadStoreCouponsList(Map<String,Object> mapParams){
        // Only the coupon list reaches showCoupons. Any count on this response is not read here,
        // unlike loadClubMealComments.
        mManager.http(model.getServiceCoupons(mapParams),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<List<ClubCoupon>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ClubCoupon>> bean) {
                      view.showCoupons(bean.getData());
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
        },"onStoreCouponsList"));
    }

}
