/*
 * Loads the vaccine list for VaccineListActivity, which serves as the VaccineListView, through a
 * VaccineListApiImpl model. The caller's map is sent as given, and the request runs through
 * mManager.http with a ProgressObserver; on success the list goes to showVaccines.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;
import com.norvoria.motherandbaby.module.tools.vaccine.activity.VaccineListActivity;
import com.norvoria.motherandbaby.contract.VaccineListApi;
import com.norvoria.motherandbaby.contract.VaccineListView;
import com.norvoria.motherandbaby.api.impl.VaccineListApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class VaccineListPresenter extends BasePresenter {
    private VaccineListView view;
    private VaccineListApi model;

    public VaccineListPresenter(VaccineListActivity activity) {
        super(activity);
        this.view = activity;
        model = new VaccineListApiImpl();
    }

    /**
     * 加载疫苗列表
     *
     * @param map
     */
    public void loadVaccineList(Map<String, Object> map) {
        mManager.http(model.getVaccines(map),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<VaccineBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<VaccineBean>> bean) {
                        // The data is passed on as returned; the presenter does not check it for
                        // null or empty.
                        view.showVaccines(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // Both failure paths go to showErrorView rather than showMessage: an
                    // ApiException's display message and a failed response bean's msg. The
                    // requestCode is not used.
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showErrorView(bean.getMsg());
                    }
                }, "onVaccineList"));
    }
}
