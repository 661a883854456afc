/*
 * Drives the pelvic floor exercise screen through one PelvicApi: it lists all plans, loads a
 * single plan's detail, loads the user's own check-in records and starts an exercise. Each method
 * sends one request and routes its payload to a matching PelvicView callback. The detail load
 * reports failures with showErrorView, while the other three use showMessage with their tag. The
 * methods share no state besides the view and model, so they can be called in any order.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.PelvicTestRepository2;
import com.norvoria.motherandbaby.contract.PelvicApi;
import com.norvoria.motherandbaby.contract.PelvicView;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPlan;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicRelate;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicExerciseActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class PelvicExercisePresenter extends BasePresenter {
    private PelvicView view;
    private PelvicApi model;

    /**
     * The activity must implement PelvicView, and PelvicTestRepository2 serves as the model for
     * every call here.
     */
    public PelvicExercisePresenter(PelvicExerciseActivity view) {
        super(view);
        this.view = view;
        model = new PelvicTestRepository2();
    }

    /**
     * 加载所有骨盆底运动
     */
    public void loadAllPelvicPlans(Map<String, Object> params) {
        // Parameters are forwarded unchanged, and the returned list goes to showPelvicPlans
        // without filtering.
        mManager.http(model.getPelvicPlans(params), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<PelvicPlan>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<PelvicPlan>> data) {
                        view.showPelvicPlans(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        view.showMessage(e.getDisplayMessage(), stag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        view.showMessage(baseBean.getMsg(), stag);
                    }
                }, "onAllPelvicPlans"));
    }

    /**
     *  加载骨盆底运动详情
     * @param params
     */
    public void loadPelvicPlanDetail(Map<String, Object> params) {
        // Returns one PelvicPlan rather than a list, which is passed to showPelvicPlan.
        mManager.http(model.getPelvicPlan(params), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<PelvicPlan>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<PelvicPlan> data) {
                        view.showPelvicPlan(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        // Only this method's failures go to showErrorView instead of showMessage,
                        // and no tag is passed.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        view.showErrorView(baseBean.getMsg());
                    }
                }, "onPelvicDetail"));
    }
    /**
     *  加载自己的骨盆底运动打卡
     * @param params
     */
    public void loadPelvicClocks(Map<String, Object> params) {
        // getPelvicRelates yields PelvicRelate records, which are passed to showPelvicRelates.
        mManager.http(model.getPelvicRelates(params), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<PelvicRelate>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<PelvicRelate>> data) {
                        view.showPelvicRelates(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        view.showMessage(e.getDisplayMessage(), stag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        view.showMessage(baseBean.getMsg(), stag);
                    }
                }, "onPelvicClocks"));
    }
    /**
     *  开始锻炼
     * @param params
     */
    public void startPelvicExercise(FormBodys params,int pos) {
        // The plan is posted as a form body. pos is not sent to the server: the callback closure
        // holds it and returns it with the server msg, so the view can match the reply to the item
        // at pos.
        mManager.http(model.savePelvicPlan(params), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> data) {
                        // Only the message is used, and the String payload in data.getData() is
                        // ignored.
                        view.showPelvicResult(data.getMsg(),pos);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        // Both failure routes show their text with this request's tag, as the list
                        // loads do, and pos is not reported on failure.
                        view.showMessage(e.getDisplayMessage(), stag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        view.showMessage(baseBean.getMsg(), stag);
                    }
                }, "onStartPelvice"));
    }
}
