/*
 * Serves the milk dictionary detail screen with two separate requests that share one view and one
 * MilkColumnApiImpl model. loadArticleDetail fetches a single ColumnArticle, and loadRelationList
 * fetches a list of ColumnRelation. Each request runs through the inherited mManager under the
 * screen's lifecycle provider, and nothing here makes one wait for the other. Their failures are
 * reported differently: the article load uses showErrorView with text only, and the relation load
 * uses showMessage with the type string.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnArticle;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnRelation;
import com.norvoria.motherandbaby.module.tools.milkdictionary.activity.MilkDicDetailsActivity;
import com.norvoria.motherandbaby.contract.ColumnArticleView;
import com.norvoria.motherandbaby.contract.ColumnRelationApi;
import com.norvoria.motherandbaby.api.impl.MilkColumnApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 奶粉字典明细
 */
public class MilkDicDetailsPresenter extends BasePresenter {
    /**
     * Both load methods write to this view. The constructor assigns it from the activity, so
     * MilkDicDetailsActivity must implement ColumnArticleView.
     */
    private ColumnArticleView view;
    private ColumnRelationApi model;

    public MilkDicDetailsPresenter(MilkDicDetailsActivity requestView) {
        super(requestView);
        view = requestView;
        model = new MilkColumnApiImpl();
    }

    /**
     * 奶粉字典文章明细
     *
     * @param map
     */

    public void loadArticleDetail(Map<String, Object> map) {
        // The map goes to fetchColumnArticle as given, and the single ColumnArticle from getData
        // goes to showColumnArticle as received.
        mManager.http(model.fetchColumnArticle(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<ColumnArticle>() {
            @Override
            public void onLoadingResult(BaseResponseBean<ColumnArticle> responseBean) {
                view.showColumnArticle(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String type) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "onMilkDicDetails"));
    }

    /**
     * 奶粉字典关联列表
     *
     * @param map
     */
    public void loadRelationList(Map<String, Object> map) {
        // This method is independent of loadArticleDetail. Neither reads the other's result, so
        // they can be called in either order.
        mManager.http(model.fetchColumnRelations(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<ColumnRelation>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ColumnRelation>> responseBean) {
                view.showColumnRelations(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            // A failed relation load goes to showMessage with the type instead of to showErrorView
            // as the article load does. A screen that already shows an article is left as it is.
            @Override
            public void onError(ApiException e, String type) {
                view.showMessage(e.getDisplayMessage(), type);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showMessage(responseBean.getMsg(), type);
            }
        }, "onMilkDicRelation"));
    }
}
