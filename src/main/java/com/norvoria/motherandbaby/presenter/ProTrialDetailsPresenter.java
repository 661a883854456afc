/*
 * Loads one trial product's details for ProTrialDetailsActivity, which acts as the ProTrialView.
 * The caller's map goes to the ProTrialApi model, the ProTrialBean goes to showProTrial, and both
 * kinds of failure go to showErrorView with just their message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.ProTrialApi;
import com.norvoria.motherandbaby.contract.ProTrialView;
import com.norvoria.motherandbaby.entity.club.ProTrialBean;
import com.norvoria.motherandbaby.module.club.activity.ProTrialDetailsActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

public class ProTrialDetailsPresenter extends BasePresenter {
    private ProTrialView view;
    /**
     * Fully qualified because the imported ProTrialApi is the implementation class created in the
     * constructor, while this field is typed as the contract interface.
     */
    private com.norvoria.motherandbaby.contract.ProTrialApi model;

    public ProTrialDetailsPresenter(ProTrialDetailsActivity context) {
        super(context);
        this.view = context;
        model = new ProTrialApi();
    }

    /**
     * 获取试用品详情
     */
    public void getProTrialDetails(Map<String, Object> map){
        // onError shows the exception's display message, and onErrorResult shows the error
        // response's msg. The tag "onProTrialDetails" is not passed on to the view.
        mManager.http(model.getProTrial(map), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<ProTrialBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<ProTrialBean> bean) {
                view.showProTrial(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showErrorView(bean.getMsg());
            }
        },"onProTrialDetails"));
    }
}
