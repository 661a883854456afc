/*
 * Loads a second-level column layout, and the articles in a column, for the column activity.
 * loadSecondColumn fetches a single LayoutColumn object and loadArticles a list of ColumnArticle.
 * Both pass their map to the model, run through the inherited mManager.http with the lifecycle
 * provider, and report failures to the same showErrorView. Nothing here ties the two calls
 * together, so the caller decides their order and which map keys each needs.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.MilkDictionaryApiImpl;
import com.norvoria.motherandbaby.contract.MilkDictionaryApi;
import com.norvoria.motherandbaby.contract.MilkDictionaryView;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnArticle;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.LayoutColumn;
import com.norvoria.motherandbaby.module.tools.milkdictionary.activity.SecondColumnActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class SecondColumnPresenter extends BasePresenter {

    /**
     * The activity itself; SecondColumnActivity must implement MilkDictionaryView.
     */
    private MilkDictionaryView view;
    private MilkDictionaryApi model;

    public SecondColumnPresenter(SecondColumnActivity activity){
        super(activity);
        this.view = activity;
        this.model = new MilkDictionaryApiImpl();
    }

    /**
     * 获取二级栏目信息
     */
    public void loadSecondColumn(Map<String, Object> map) {
        // The response holds one LayoutColumn, not a list, and it goes straight to
        // showLayoutColumn.
        mManager.http(model.fetchLayoutColumn(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<LayoutColumn>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<LayoutColumn> response) {
                        view.showLayoutColumn(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showErrorView(mHttpResulte.getMsg());
                    }
                }, "onSecondColumn"));
    }

    /**
     * Articles go to showColumnArticles. Since both loaders share showErrorView, a failure message
     * does not say which request failed.
     */
    public void loadArticles(Map<String, Object> map) {
        mManager.http(model.fetchColumnArticles(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<ColumnArticle>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ColumnArticle>> response) {
                        view.showColumnArticles(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        // Shows the display message from the exception; the next callback uses the
                        // server's msg instead.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showErrorView(mHttpResulte.getMsg());
                    }
                }, "onArticalList"));
    }
}
