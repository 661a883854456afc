/*
 * Handles the work list screen: loading works, deleting one and praising one. Each action calls
 * WorkRemote and passes the request to the inherited mManager with the lifecycle provider and a
 * ProgressObserver. Delete and praise take the item's list position and return it with the server
 * message, because their replies carry only a message. A failed list load goes to showErrorView. A
 * failed delete or praise goes to showMessage with the callback tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.WorkRemote;
import com.norvoria.motherandbaby.contract.RecipesWorkView;
import com.norvoria.motherandbaby.contract.WorkApi;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;
import com.norvoria.motherandbaby.module.tools.recipes.activity.WorkListActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * @describe 作品相关操作
 */
public class WorkListPresenter extends BasePresenter {
    private RecipesWorkView view;
    private WorkApi model;

    /**
     * WorkListActivity must implement RecipesWorkView, because it is stored as the view for all
     * three callbacks.
     */
    public WorkListPresenter(WorkListActivity view) {
        super(view);
        this.view = view;
        this.model = new WorkRemote();
    }

    /**
     * 删除作品
     */
    public void deleteWork(Map<String, Object> map, final int position) {
        // position is final so the anonymous listener can capture it. It is not sent to the
        // server; it is only passed back to showDeleteResult so the view can match the reply to an
        // item.
        mManager.http(model.deleteRecipePieces(map), getLifecycleProvider(), new ProgressObserver<String>(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> result) {
                        view.showDeleteResult(result.getMsg(), position);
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
     * 点赞作品
     */
    public void praiseWork(FormBodys body, final int position) {
        // Praise success is reported through showSaveResult with the same captured position. The
        // FormBodys goes to updateRecipePraise unchanged.
        mManager.http(model.updateRecipePraise(body), getLifecycleProvider(), new ProgressObserver<String>(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> result) {
                        view.showSaveResult(result.getMsg(), position);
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
        }, "onPraiseWork"));
    }

    /**
     * 加载 作品 列表
     */
    public void loadWorkList(Map<String, Object> map) {
        // The map is passed to fetchWorks as it is, and the returned List<WorkBean> reaches
        // showWorks without any check here.
        mManager.http(model.fetchWorks(map), getLifecycleProvider(), new ProgressObserver<List<WorkBean>>(mContext,
                new OnLoadingProgressListener<List<WorkBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<WorkBean>> result) {
                        view.showWorks(result.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // Both failure paths drop the tag and send only the message text to showErrorView.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onWorkList"));
    }
}
