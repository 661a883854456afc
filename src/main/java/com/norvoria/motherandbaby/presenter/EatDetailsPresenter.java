/*
 * Backs the food detail screen with three requests through EatRemote: posting a share count,
 * loading one EatBean by parameter map, and submitting a favorite. Each call hands the model's
 * request, the lifecycle provider and a ProgressObserver to the inherited mManager, and the last
 * string argument is the request's tag. A failed detail load goes to showErrorView. Share and
 * favorite failures go to showMessage with the tag passed to the error callback.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.EatRemote;
import com.norvoria.motherandbaby.contract.EatApi;
import com.norvoria.motherandbaby.contract.EatDetailView;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;
import com.norvoria.motherandbaby.module.tools.eat.activity.EatDetailsActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

/**
 * @describe 吃啥功能
 */
public class EatDetailsPresenter extends BasePresenter {
    private EatDetailView view;
    private EatApi model;

    /**
     * The activity must implement EatDetailView, because it is stored as the view that all three
     * callbacks use.
     */
    public EatDetailsPresenter(EatDetailsActivity view) {
        super(view);
        this.view = view;
        this.model = new EatRemote();
    }

    /**
     * 提交分享统计
     */
    public void postShareStatistics(FormBodys type) {
        // The share body is forwarded unchanged to updateSnsShare. Only the reply's message is
        // read, and it goes to showShareResult.
        mManager.http(model.updateSnsShare(type), getLifecycleProvider(), new ProgressObserver<String>(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> result) {
                        view.showShareResult(result.getMsg());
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
        }, "systemSharesStatistics"));
    }
    /**
     * The map is passed to getEatDetail as it is. The EatBean taken from getData() goes to
     * showEatDetail without any check here.
     */
    public void loadEatDetails(Map<String, Object> map) {
        mManager.http(model.getEatDetail(map), getLifecycleProvider(), new ProgressObserver<EatBean>(mContext,
                new OnLoadingProgressListener<EatBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<EatBean> result) {
                        view.showEatDetail(result.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onEatDetails"));
    }

    public void addFavorite(FormBodys type) {
        // Favoriting has a String response, so only its message is used on success.
        mManager.http(model.submitFoodFavorite(type), getLifecycleProvider(), new ProgressObserver<String>(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> result) {
                        view.showError(result.getMsg());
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
        }, "onFavorite"));
    }
}
