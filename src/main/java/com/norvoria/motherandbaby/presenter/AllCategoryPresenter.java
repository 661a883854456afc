/*
 * Fetches lecture category data for AllCategoryActivity. loadSecondaryCategories passes the
 * caller's query map to the remote model, and hands that request to mManager.http along with the
 * presenter's lifecycle provider and a ProgressObserver. The observer is built with a result
 * listener, an error listener and a tag string. The result listener passes the CategoryBean to
 * showLectureCategory, and both error callbacks end in showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.LectureCategoryRemote;
import com.norvoria.motherandbaby.contract.LectureCategoryApi;
import com.norvoria.motherandbaby.contract.LectureCategoryView;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.lecture.CategoryBean;
import com.norvoria.motherandbaby.module.tools.lecture.activity.AllCategoryActivity;

import java.util.Map;

public class AllCategoryPresenter extends BasePresenter {
    private LectureCategoryApi model;
    private LectureCategoryView view;

    /**
     * The activity is assigned to a LectureCategoryView field, so it must implement that
     * interface. The base class and the callbacks therefore share one object.
     */
    public AllCategoryPresenter(AllCategoryActivity view) {
        super(view);
        this.view = view;
        model = new LectureCategoryRemote();
    }

    public void loadSecondaryCategories(Map<String, Object> map) {
        mManager.http(model.fetchLectureCategory(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<CategoryBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<CategoryBean> baseResponseBean) {
                // getData is forwarded as is, with no null check here.
                view.showLectureCategory(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener<CategoryBean>() {
            @Override
            public void onError(ApiException e, String desc) {
                // An ApiException supplies its own display message, while an error reply supplies
                // the server's msg. Either way the view gets a single string, and desc is dropped.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean<CategoryBean> baseResponseBean, String desc) {
                view.showErrorView(baseResponseBean.getMsg());
            }
        }, "onSecondaryClassify"));
    }
}
