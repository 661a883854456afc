/*
 * Loads the department list and the expert list for ExpertFragment, which acts as the ConsultaView
 * while its host activity is given to the base presenter. Both calls go through DoctorRepository
 * and mManager.http with a ProgressObserver, and success is routed to private methods through
 * method references rather than anonymous listeners. The two lists fail differently: a department
 * failure goes to showMessage with its tag, while an expert failure goes to showErrorView without
 * one.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ConsultaView;
import com.norvoria.motherandbaby.contract.ConsultaApi;
import com.norvoria.motherandbaby.api.impl.DoctorRepository;
import com.norvoria.motherandbaby.module.consulta.fragment.ExpertFragment;

import java.util.List;
import java.util.Map;

public class ExpertPresenter extends BasePresenter {

    private ConsultaApi model;

    private ConsultaView view;


    /**
     * getActivity() returns null while a fragment is not attached, so the base presenter only gets
     * a usable context if this is built after attachment.
     */
    public ExpertPresenter(ExpertFragment activity) {
        super(activity.getActivity());
        this.view = activity;
        this.model = new DoctorRepository();
    }

    /**
     * 获取科室列表
     */
    public void getDepartmentList(Map<String, Object> map) {
        mManager.http(model.fetchDepartments(map), this.getLifecycleProvider(), new ProgressObserver<>(mContext, this::setDepartmentList, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showMessage(apiException.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(),tag);
            }
        }, "onDepartmentList"));
    }

    /**
     * 科室列表
     */
    private void setDepartmentList(BaseResponseBean result) {
        // Raw BaseResponseBean and raw List mean the element type is not checked here, so
        // showDepartments receives whatever list the response holds.
        view.showDepartments((List) result.getData());
    }



    /**
     * 获取专家列表
     */
    public void getExpertList(Map<String, Object> map) {
        mManager.http(model.fetchExperts(map), this.getLifecycleProvider(), new ProgressObserver<>(mContext, this::setExpertList, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showErrorView(apiException.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onExpertsList"));
    }

    /**
     * 专家列表
     */
    private void setExpertList(BaseResponseBean result) {
        // Same raw cast as for departments; a non-null data value that is not a List would throw
        // ClassCastException at this point.
        view.showExperts((List) result.getData());
    }

}
