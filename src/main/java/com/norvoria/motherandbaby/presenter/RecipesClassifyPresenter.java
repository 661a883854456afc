/*
 * Loads the classify list for ClassifyRecipesActivity: loadClassifyList passes its parameter map
 * to getRecipesLeft on the RecipesRepository model through mManager.http under the presenter's
 * lifecycle provider. On success it hands the resulting ArrayList of RecipesLeftBean items to
 * showRecipesLeft. Both failure paths end in showErrorView with one message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.RecipesLeftService;
import com.norvoria.motherandbaby.contract.RecipesLeftView;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesLeftBean;
import com.norvoria.motherandbaby.module.tools.recipes.activity.ClassifyRecipesActivity;
import com.norvoria.motherandbaby.api.impl.RecipesRepository;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.ArrayList;
import java.util.Map;

public class RecipesClassifyPresenter extends BasePresenter {

    private RecipesLeftView view;//界面接口

    private RecipesLeftService model;

    public RecipesClassifyPresenter(ClassifyRecipesActivity view) {
        // The activity is both the base context and, through the RecipesLeftView field, the
        // receiver of the list and of errors.
        super(view);
        this.view = view;
        this.model = new RecipesRepository();
    }

    public void loadClassifyList(Map<String, Object> params) {
        mManager.http(model.getRecipesLeft(params), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<ArrayList<RecipesLeftBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<ArrayList<RecipesLeftBean>> result) {
                // The listener is typed to ArrayList rather than List, so the view receives an
                // ArrayList taken straight from getData().
                view.showRecipesLeft(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {
                // Only the response msg reaches the view; errorMessage is ignored here and in
                // onError below.
                view.showErrorView(result.getMsg());
            }

            @Override
            public void onError(ApiException e, String errorMessage) {
                view.showErrorView(e.getDisplayMessage());
            }
        }, "onRecipesClassifyList"));
    }
}
