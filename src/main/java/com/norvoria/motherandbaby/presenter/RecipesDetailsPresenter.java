/*
 * Runs the recipe detail screen through a RecipeWorkApiImpl model. It loads the recipe and its
 * list of works, deletes a work, favourites the recipe and likes a work. Every call goes through
 * mManager.http with a ProgressObserver. Loads pass getData() to the view. The three writes report
 * getMsg() together with any position or count the caller supplied, so the view knows which row a
 * result belongs to. A failed recipe load uses showErrorView, and every other failure goes to
 * showMessage with its tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.RecipesDetailsView;
import com.norvoria.motherandbaby.contract.RecipeWorkApi;
import com.norvoria.motherandbaby.api.impl.RecipeWorkApiImpl;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;
import com.norvoria.motherandbaby.module.tools.recipes.activity.RecipesDetailsActivity;

import java.util.List;
import java.util.Map;

public class RecipesDetailsPresenter extends BasePresenter {
    // 食谱详情页面视图
    private RecipesDetailsView view;
    // 食谱详情页面模型
    private RecipeWorkApi model;

    /**
     * The activity is both the context and the RecipesDetailsView, and the model is a new
     * RecipeWorkApiImpl.
     */
    public RecipesDetailsPresenter(RecipesDetailsActivity activity) {
        super(activity);
        this.view = activity;
        model = new RecipeWorkApiImpl();
    }

    /**
     * 删除晒图
     *
     * @param paramsMap 晒图详情信息
     * @param position  删除晒图位置
     */
    public void deleteWork(Map<String, Object> paramsMap, int position) {
        // position is not sent to the server. The success listener captures it and passes it to
        // showRecipeResult, so it refers to the view's list as it stands when the response
        // arrives.
        mManager.http(model.deleteWork(paramsMap), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        view.showRecipeResult(baseResponseBean.getMsg(), position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showMessage(baseResponseBean.getMsg(), tag);
                    }
                }, "onDeleteWork")
        );
    }

    /**
     * 食谱收藏点击
     *
     * @param formBodys 食谱详情
     */
    public void loveRecipes(FormBodys formBodys) {
        // Favouriting reports only the server message. No favourite state comes back, so the view
        // keeps its own record of whether the recipe is favourited.
        mManager.http(model.postRecipe(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        view.showRecipeMessage(baseResponseBean.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showMessage(baseResponseBean.getMsg(), tag);
                    }
                }, "onLoveRecipes"));
    }

    /**
     * 点赞晒图
     *
     * @param formBodys         晒图详情
     * @param position          列表选中项
     * @param islike_unlike_num 是否点赞与点赞数
     */
    public void praiseRecipes(FormBodys formBodys, int position, int islike_unlike_num) {
        // Neither position nor islike_unlike_num is sent; only formBodys goes to
        // updateRecipePraise. Both values are echoed unchanged to showRecipeProgress on success,
        // so the caller decides what the row should show.
        mManager.http(model.updateRecipePraise(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        view.showRecipeProgress(baseResponseBean.getMsg(), position, islike_unlike_num);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showMessage(baseResponseBean.getMsg(), tag);
                    }
                }, "onPraiseRecipes"));
    }

    /**
     * 加载食谱详情
     *
     * @param paramsMap 食谱详情
     */
    public void loadRecipesDetails(Map<String, Object> paramsMap) {
        // The recipe from getData() goes to showRecipe as returned.
        mManager.http(model.fetchRecipe(paramsMap), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<RecipesBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<RecipesBean> baseResponseBean) {
                        view.showRecipe(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        // This is the only call in this class whose failures go to showErrorView,
                        // and here the tag is dropped.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onRecipesDetails")
        );
    }

    /**
     * 加载晒图列表
     *
     * @param paramsMap 晒图列表
     */
    public void loadWorkList(Map<String, Object> paramsMap) {
        // The works list is passed on as returned. Any paging values travel inside paramsMap, and
        // nothing here merges one page with another.
        mManager.http(model.fetchWorks(paramsMap), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<WorkBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<WorkBean>> baseResponseBean) {
                        view.showWorks(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showMessage(baseResponseBean.getMsg(), tag);
                    }
                }, "onWorkList")
        );
    }
}
