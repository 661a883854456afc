/*
 * Backs the sign-in screen with three independent requests built by PointsRepository: recommended
 * point products, the sign action itself and the current sign list. Each request goes to
 * mManager.http with the activity's lifecycle provider and a ProgressObserver whose success
 * listener passes data to one SignView method. All three failure handlers call showMessage with
 * the message and that call's tag. The view therefore tells the failures apart only by tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.SignApi;
import com.norvoria.motherandbaby.contract.SignView;
import com.norvoria.motherandbaby.api.impl.PointsRepository;
import com.norvoria.motherandbaby.entity.home.SignData;
import com.norvoria.motherandbaby.entity.home.SignListData;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.module.home.activity.SignActivity;

import java.util.List;
import java.util.Map;

public class SignPresenter extends BasePresenter {

    /**
     * A PointsRepository created for each presenter; it is the source of all three requests.
     */
    private SignApi model;

    private SignView view;

    public SignPresenter(SignActivity activity) {
        super(activity);
        this.view = activity;
        this.model = new PointsRepository();
    }

    /**
     * The map is forwarded to getPointProducts, and the product list goes to showPointProducts.
     * The tag is spelled onRecomendProduct, and that exact string is what the view receives on
     * failure.
     */
    public void getRecommendProducts(Map<String, Object> map) {
        mManager.http(model.getPointProducts(map), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<PointProduct>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<PointProduct>> result) {
                view.showPointProducts(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showMessage(apiException.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(), tag);
            }
        }, "onRecomendProduct"));
    }

    /**
     * The parameter is named map but is a FormBodys, posted through submitSign. The SignData in
     * the reply goes to showSignResult.
     */
    public void sign(FormBodys map) {
        mManager.http(model.submitSign(map), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<SignData>() {
            @Override
            public void onLoadingResult(BaseResponseBean<SignData> result) {
                view.showSignResult(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showMessage(apiException.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(), tag);
            }
        }, "onSign"));
    }

    /**
     * Takes no parameters, so getSignList is called with none, and the SignListData goes to
     * showSignList. This call is independent of sign(), so refreshing the list after signing is
     * left to the caller.
     */
    public void getSignSituation() {
        mManager.http(model.getSignList(), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<SignListData>() {
            @Override
            public void onLoadingResult(BaseResponseBean<SignListData> result) {
                view.showSignList(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showMessage(apiException.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(), tag);
            }
        }, "onSignSituation"));
    }

}
