/*
 * Adds, deletes, edits and loads vaccine records for the vaccine details screen. Each public
 * method sends one VaccineApi request through mManager.http, with the lifecycle provider and a
 * ProgressObserver built from a success listener, an error listener and its own string. Add and
 * edit share showUpdateResult and delete uses showDeleteResult, and all three carry only the
 * server message. The load call alone passes data, a VaccineBean, to showVaccine. The write calls
 * report failures through showMessage with a tag, while the load call uses showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.api.impl.VaccineApiImpl;
import com.norvoria.motherandbaby.contract.VaccineApi;
import com.norvoria.motherandbaby.contract.VaccineView;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;
import com.norvoria.motherandbaby.module.tools.vaccine.activity.VaccineDetailsActivity;

import java.util.Map;

/**
 * 疫苗详情
 */
public class VaccineDetailsPresenter extends BasePresenter {
    /**
     * Set once from the constructor argument, so VaccineDetailsActivity must implement
     * VaccineView; the same view and model serve all four requests.
     */
    private VaccineView view;
    private VaccineApi model;

    public VaccineDetailsPresenter(VaccineDetailsActivity view) {
        super(view);
        this.view = view;
        this.model = new VaccineApiImpl();
    }

    /**
     * On success only the msg is shown; the String data in the response is not read.
     */
    public void addVaccine(FormBodys bodys) {
        mManager.http(model.saveVaccineRecord(bodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> result) {
                        view.showUpdateResult(result.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    // Failures of a write keep the listener's tag when passed to showMessage, and
                    // the text comes from either the exception or the failed response.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String tag) {
                        view.showMessage(result.getMsg(), tag);
                    }
                }, "onAddVaccine"));
    }

    /**
     * Takes a parameter map rather than a form body; success goes to showDeleteResult, which keeps
     * a delete apart from add and edit, since both of those use showUpdateResult.
     */
    public void deleteVaccine(Map<String, Object> map) {
        mManager.http(model.deleteVaccineRecord(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> result) {
                        view.showDeleteResult(result.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String tag) {
                        view.showMessage(result.getMsg(), tag);
                    }
                }, "onDeleteVaccine"));
    }

    /**
     * Uses the same view callback as addVaccine, so from the call alone the view cannot tell an
     * edit from an add; only the message text passed in can differ.
     */
    public void editVaccine(FormBodys bodys) {
        mManager.http(model.updateVaccineRecord(bodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> result) {
                        view.showUpdateResult(result.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String tag) {
                        view.showMessage(result.getMsg(), tag);
                    }
                }, "onEditVaccine"));
    }

    /**
     * This is the one method here that returns data; its failures go to showErrorView with just
     * the text, dropping the tag that the write methods keep.
     */
    public void loadVaccineDetails(Map<String, Object> map) {
        mManager.http(model.getVaccineDetail(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<VaccineBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<VaccineBean> result) {
                        view.showVaccine(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String tag) {
                        view.showErrorView(result.getMsg());
                    }
                }, "onVaccineDetails"));
    }
}
