/*
 * Bridges a delivery plan screen and its request layer. The activity passed in serves as both the
 * context for the base presenter and the view that receives results, and a DeliveryApiImpl
 * supplies the requests. Each public method hands a request to mManager.http along with the
 * lifecycle provider and a ProgressObserver that routes success to one view method and both
 * failure paths to another. Loading the plan reports failures through showErrorView, while
 * submitting a task reports them through showMessage with the callback's method label.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.DeliveryApiImpl;
import com.norvoria.motherandbaby.contract.DeliveryPlanApi;
import com.norvoria.motherandbaby.contract.DeliveryPlanView;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryPlan;
import com.norvoria.motherandbaby.module.tools.delivery.activity.DeliveryPlanActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

public class DeliveryPlanPresenter extends BasePresenter {
    private DeliveryPlanView view;
    private DeliveryPlanApi model;

    /**
     * The activity must implement DeliveryPlanView, since it is stored as the view. A fresh model
     * is created for each presenter.
     */
    public DeliveryPlanPresenter(DeliveryPlanActivity ac) {
        super(ac);
        this.view = ac;
        model = new DeliveryApiImpl();
    }

    /**
     * 分娩计划
     */
    public void loadDeliveryPlan(Map<String, Object> map) {
        // Only the response's data payload reaches the view; on success the reply's message text
        // is not used.
        mManager.http(model.queryDeliveryPlan(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<DeliveryPlan>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<DeliveryPlan> data) {
                        view.showDeliveryPlan(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String method) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean t, String method) {
                        view.showErrorView(t.getMsg());
                    }
                }, "onDeliveryPlan"));
    }

    /**
     * 提交分娩任务
     */
    public void submitDeliveryTask(FormBodys body,int status,int position) {
        // status and position are not passed to submitDeliveryPlan. The listener captures them and
        // hands them back to showDeliveryResult unchanged, next to the reply's message text.
        mManager.http(model.submitDeliveryPlan(body), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> data) {
                        view.showDeliveryResult(data.getMsg(),status,position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String method) {
                        view.showMessage(e.getDisplayMessage(),method);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean t, String method) {
                        view.showMessage(t.getMsg(),method);
                    }
                }, "onDeliveryTask"));
    }
}
