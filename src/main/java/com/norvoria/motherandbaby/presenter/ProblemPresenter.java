/*
 * Loads department and problem lists for the consultation fragment. Both methods pass a lambda as
 * the success listener. That lambda forwards the response bean to a private handler, which casts
 * getData() to a raw List before calling the view. Department failures go to showMessage with the
 * request code, while problem-list failures go to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.norvoria.motherandbaby.contract.ConsultApi;
import com.norvoria.motherandbaby.contract.ProblemDepartmentView;
import com.norvoria.motherandbaby.api.impl.ConsultaApi;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.module.consulta.fragment.ProblemFragment;

import java.util.List;
import java.util.Map;

/**
 * 功    能：配置一些网络请求
 */
public class ProblemPresenter extends BasePresenter {
    private ConsultApi problemApi;
    private ProblemDepartmentView problemView;

    public ProblemPresenter(ProblemFragment fragment) {
        // Context comes from getActivity(); the fragment must implement ProblemDepartmentView for
        // the next assignment to compile.
        super(fragment.getActivity());
        problemView = fragment;
        problemApi = new ConsultaApi();
    }

    /**
     * The raw List cast is unchecked: a data field that is not a List throws ClassCastException
     * here, while null passes through to showDepartments as null.
     */
    private void onDepartmentsLoaded(BaseResponseBean brb) {
        problemView.showDepartments((List) brb.getData());
    }

    /**
     * Same cast rule as onDepartmentsLoaded, feeding showProblems.
     */
    private void onProblemsLoaded(BaseResponseBean brb) {
        problemView.showProblems((List) brb.getData());
    }

    public void loadDepartments(Map<String, Object> map) {
        mManager.http(problemApi.getDepartmentList(map), getLifecycleProvider(),
                new ProgressObserver(mContext, brb -> onDepartmentsLoaded(brb), new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        problemView.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        problemView.showMessage(baseResponseBean.getMsg(), requestCode);
                    }
                }, "onDepartmentList"));
    }

    public void loadProblems(Map<String, Object> map) {
        mManager.http(problemApi.getProblemList(map), getLifecycleProvider(),
                new ProgressObserver(mContext, brb -> onProblemsLoaded(brb), new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        problemView.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        problemView.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onProblemList"));
    }
}
