/*
 * Serves the main screen of the tool with two loads through CommonCategoryRemote, a behavior list
 * and a category list, each keyed by a parameter map. Both go through the inherited mManager with
 * the lifecycle provider and a ProgressObserver. A failed behavior load is reported with
 * showMessage and its tag. A failed category load goes to showErrorView without the tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.CommonCategoryRemote;
import com.norvoria.motherandbaby.contract.CategoryApi;
import com.norvoria.motherandbaby.contract.NaydoView;
import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;
import com.norvoria.motherandbaby.module.tools.naydo.activity.NayDoMainActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * @describe 能做啥 主界面
 */
public class NayDoMainPresenter extends BasePresenter {
    private NaydoView view;
    private CategoryApi model;

    /**
     * The activity is stored as the NaydoView that both loads call back, and it is also passed to
     * the super class.
     */
    public NayDoMainPresenter(NayDoMainActivity view) {
        super(view);
        this.view = view;
        this.model = new CommonCategoryRemote();
    }

    /**
     * 加载行为列表
     */
    public void loadDoBehaviors(Map<String, Object> map) {
        // The returned List<DoBehaviors> goes to showBehaviors unchanged.
        mManager.http(model.fetchBehaviorList(map), getLifecycleProvider(), new ProgressObserver<List<DoBehaviors>>(mContext,
                new OnLoadingProgressListener<List<DoBehaviors>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<DoBehaviors>> result) {
                        view.showBehaviors(result.getData());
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
        }, "getNayDoTooList"));
    }

    public void loadCommonCategories(Map<String, Object> map) {
        // Categories are passed to showCategories exactly as returned, with no null or empty check
        // here.
        mManager.http(model.fetchCategories(map), getLifecycleProvider(), new ProgressObserver<List<CommonCategory>>(mContext, new OnLoadingProgressListener<List<CommonCategory>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<CommonCategory>> result) {
                view.showCategories(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // Both failure paths drop the tag and pass only the message text to showErrorView.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onNayDoMain"));
    }
}
