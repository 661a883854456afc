/*
 * Loads the baby's development indicators for BabyDevelopmentActivity and passes either the data
 * or an error message back to that activity. The request comes from the model and goes to
 * mManager.http, together with the lifecycle provider and a ProgressObserver that sends success
 * and failure to the view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.BabyDevelApi;
import com.norvoria.motherandbaby.contract.BabyDevelView;
import com.norvoria.motherandbaby.entity.personal.BabyDevel;
import com.norvoria.motherandbaby.module.home.activity.BabyDevelopmentActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;

public class BabyDevelopmentPresenter extends BasePresenter{

    private BabyDevelView view;
    private BabyDevelApi model;

    /**
     * The activity is both the context for the base class and the view, so it has to implement
     * BabyDevelView for this assignment to compile.
     */
    public BabyDevelopmentPresenter(BabyDevelopmentActivity context) {
        super( context);
        this.view = context;
        // The fully qualified name is needed because the imported BabyDevelApi is the contract
        // interface, and this implementation class has the same simple name.
        model = new com.norvoria.motherandbaby.api.impl.BabyDevelApi();
    }



    /**
     * 获取宝宝的发育指标
     */
    public void getBabyDevelopment(){
        // The request takes no parameters, and the list goes to showBabyDevel as received. Both
        // failure paths end in showErrorView with only a message, so the tag "onBabyDevelopment"
        // never reaches the view.
        mManager.http(model.fetchBabyDevels(), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<BabyDevel>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<BabyDevel>> bean) {
                view.showBabyDevel(bean.getData());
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
        },"onBabyDevelopment"));
    }
}
