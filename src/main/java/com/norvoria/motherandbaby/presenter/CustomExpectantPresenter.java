/*
 * Submits, edits and deletes a custom expectant check form for CustomExpectantActivity, which
 * serves as its TextStatusView. All three methods share one FormOperationApiImpl model and follow
 * the same shape: a model call wrapped in mManager.http with a ProgressObserver. On success the
 * response msg goes to the view, and on failure a message plus requestCode goes to showMessage. No
 * state is kept between calls, so each method can be called on its own and in any order.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.module.tools.expectant.activity.CustomExpectantActivity;
import com.norvoria.motherandbaby.contract.MiscFormApi;
import com.norvoria.motherandbaby.contract.TextStatusView;
import com.norvoria.motherandbaby.api.impl.FormOperationApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

public class CustomExpectantPresenter extends BasePresenter {
    private TextStatusView view;
    private MiscFormApi model;

    public CustomExpectantPresenter(CustomExpectantActivity activity) {
        super(activity);
        this.view = activity;
        model = new FormOperationApiImpl();
    }

    /**
     * 添加自定义产检表
     *
     * @param formBodys
     */
    public void addCustomExpectant(FormBodys formBodys) {
        // Add and edit both take a FormBodys, but add goes to submitParturitionArticles and edit
        // goes to updateParturitionArticles; the presenter does not check which fields the body
        // holds.
        mManager.http(model.submitParturitionArticles(formBodys),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> bean) {
                        // Only the server's msg is shown; any data in the String response is not
                        // read.
                        view.showInfoMessage(bean.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    // An ApiException gives its display message and a failed response bean gives
                    // its msg; each goes to showMessage with the requestCode the callback
                    // received.
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showMessage(bean.getMsg(), requestCode);
                    }
                }, "onAddCustomExpectant"));
    }

    /**
     * 编辑自定义产检表
     * @param formBodys
     */
    public void editCustomExpectant(FormBodys formBodys) {
        // Same flow as addCustomExpectant, differing only in the model call and the tag given to
        // the observer.
        mManager.http(model.updateParturitionArticles(formBodys),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> bean) {
                        view.showInfoMessage(bean.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showMessage(bean.getMsg(), requestCode);
                    }
                }, "onEditCustomExpectant"));
    }

    /**
     * 删除自定义产检表
     * @param map
     */
    public void deleteExpectantData(Map<String, Object> map) {
        // Delete takes a plain map rather than a form body, so its values go to the model as
        // given.
        mManager.http(model.deleteParturitionArticles(map),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> bean) {
                        // On success the server's msg goes to showFailureMessage rather than
                        // showInfoMessage as in add and edit, so the view decides how a delete
                        // result is shown.
                        view.showFailureMessage(bean.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showMessage(bean.getMsg(), requestCode);
                    }
                }, "putDeleteData"));
    }
}
