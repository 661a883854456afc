/*
 * Loads the categories for the XhXn category activity and passes them to it. loadXhXnCategories
 * sends the query map to the model and runs the request through the inherited mManager.http with
 * the lifecycle provider. A ProgressObserver then routes the list to showXhXnCategories, or a
 * message to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.XhXnCategoryApiImpl;
import com.norvoria.motherandbaby.contract.XhXnCategoryApi;
import com.norvoria.motherandbaby.contract.XhXnCategoryView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnCategoryBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnCategoryActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class XhXnCategoryPresenter extends BasePresenter {

    /**
     * The activity itself; XhXnCategoryActivity must implement XhXnCategoryView for the assignment
     * to compile.
     */
    private XhXnCategoryView view;
    private XhXnCategoryApi model;

    public XhXnCategoryPresenter(XhXnCategoryActivity activity){
        super(activity);
        this.view = activity;
        this.model = new XhXnCategoryApiImpl();
    }

    public void loadXhXnCategories(Map<String, Object> map) {
        // The last ProgressObserver argument is a tag string specific to this request.
        mManager.http(model.fetchXhXnCategories(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<XhXnCategoryBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<XhXnCategoryBean>> response) {
                        view.showXhXnCategories(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        // onError shows the exception's display message; onErrorResult shows the
                        // msg carried by the response bean.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showErrorView(mHttpResulte.getMsg());
                    }
                }, "onXhXnCategory"));
    }
}
