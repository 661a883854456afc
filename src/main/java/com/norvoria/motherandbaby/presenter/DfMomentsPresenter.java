/*
 * Drives the recipe works screen in DfMomentsActivity: loading the list, deleting a work and
 * praising a recipe. Each method sends its parameters through the WorkService model via
 * mManager.http under the lifecycle provider. Each response is wrapped in a ProgressObserver with
 * its own request tag. Loading failures go to showErrorView, while delete and praise failures go
 * to showMessage with the tag, so list errors and row-action errors reach different view methods.
 * The position argument is never sent to the server; it only travels in the callback so the view
 * knows which row an answer belongs to.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;
import com.norvoria.motherandbaby.module.tools.recipes.activity.DfMomentsActivity;
import com.norvoria.motherandbaby.contract.WorkService;
import com.norvoria.motherandbaby.contract.WorkView;
import com.norvoria.motherandbaby.api.impl.WorkApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 宝宝食谱
 */
public class DfMomentsPresenter extends BasePresenter {


    private WorkService model;
    private WorkView view;

    public DfMomentsPresenter(DfMomentsActivity activity) {
        super(activity);
        this.view = activity;
        this.model = new WorkApiImpl();
    }

    /**
     * 获取列表数据
     *
     * @param map
     */
    public void loadWorks(Map<String, Object> map) {
        // On success the whole data list goes to showWorks, and the response message is ignored.
        mManager.http(model.getWorks(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<WorkBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<WorkBean>> result) {
                view.showWorks(result.getData());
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
        }, "onDfMomentsList"));
    }

    /**
     * 删除作品
     *
     * @param map
     */
    public void deleteWork(Map<String, Object> map, int position) {
        // The anonymous listener captures position, so it must identify the row at the moment of
        // the call. For example, deleting the work at position 3 later calls showResult(msg, 3)
        // when the server answers.
        mManager.http(model.deleteRecipePieces(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> result) {
                view.showResult(result.getMsg(), position);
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
        }, "onDeleteWork"));
    }

    /**
     * 点赞
     *
     * @param map
     */
    public void praiseRecipe(FormBodys map, int position) {
        mManager.http(model.updateRecipePraise(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> result) {
                // Unlike deleteWork, this shows the response data string rather than its message,
                // paired with the row position.
                view.showWarning(result.getData(), position);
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
        }, "onRecipePraise"));
    }
}
