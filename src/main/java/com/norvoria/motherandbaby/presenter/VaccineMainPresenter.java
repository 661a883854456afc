/*
 * Loads the baby list and the vaccine list for VaccineMainActivity through a BabyVaccineRemote
 * model. Both requests go through mManager.http with a ProgressObserver and send their data from
 * getData() to the view. Any failure goes to showErrorView, and the tag is not used. The two loads
 * are independent here: nothing in this class makes the vaccine load wait for the baby list.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.VaccineView3;
import com.norvoria.motherandbaby.contract.BabyVaccineApi;
import com.norvoria.motherandbaby.api.impl.BabyVaccineRemote;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineMainBean;
import com.norvoria.motherandbaby.module.tools.vaccine.activity.VaccineMainActivity;

import java.util.List;
import java.util.Map;

public class VaccineMainPresenter extends BasePresenter {
    // 疫苗列表页面视图
    private VaccineView3 view;
    // 疫苗列表页面模型
    private BabyVaccineApi model;

    /**
     * The activity is both the context and the VaccineView3, and the model is a new
     * BabyVaccineRemote.
     */
    public VaccineMainPresenter(VaccineMainActivity activity) {
        super(activity);
        this.view = activity;
        model = new BabyVaccineRemote();
    }

    /**
     * 加载宝宝列表
     *
     * @param paramsMap 宝宝列表请求参数
     * @param isRefresh 是否刷新
     */
    public void loadVaccineBabies(Map<String, Object> paramsMap, boolean isRefresh) {
        // isRefresh is not sent. The success listener captures it and returns it to showBabies
        // along with the list, so the view knows whether this load was a refresh.
        mManager.http(model.getBabyInfos(paramsMap), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<BabyInfo>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<BabyInfo>> baseResponseBean) {
                        view.showBabies(baseResponseBean.getData(), isRefresh);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        // A failed baby-list load shows the error view with the display message.
                        // The tag is received but ignored.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onVaccineBaby"));
    }

    /**
     * Loads the vaccine entries selected by paramsMap and hands the list to showVaccines. Because
     * no refresh flag is passed, the view gets the same call for every load.
     */
    public void loadVaccineMainData(Map<String, Object> paramsMap) {
        mManager.http(model.getVaccineMains(paramsMap), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<VaccineMainBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<VaccineMainBean>> baseResponseBean) {
                        view.showVaccines(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onVaccineMainData"));
    }
}
