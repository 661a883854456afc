/*
 * Loads the prenatal-education list and the fetal music list for FetalMusicFragment, which acts as
 * the EducationView. The presenter's context comes from fragment.getActivity(), which Android
 * returns as null while the fragment is detached, so the presenter must be built once the fragment
 * is attached. Both loads use one PrenatalApiImpl model and each runs on its own through
 * mManager.http with a ProgressObserver. Success passes the parsed data to a matching show method,
 * and every failure goes to showMessage.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.education.FetalMusic;
import com.norvoria.motherandbaby.entity.tools.education.PrenatalList;
import com.norvoria.motherandbaby.module.tools.education.fragment.FetalMusicFragment;
import com.norvoria.motherandbaby.contract.EducationApi;
import com.norvoria.motherandbaby.contract.EducationView;
import com.norvoria.motherandbaby.api.impl.PrenatalApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class FetalMusicPresenter extends BasePresenter {
    private EducationView view;
    private EducationApi model;

    public FetalMusicPresenter(FetalMusicFragment fragment) {
        super(fragment.getActivity());
        this.view = fragment;
        model = new PrenatalApiImpl();
    }

    /**
     * 加载胎教数据
     *
     * @param map
     */
    public void loadPrenatalData(Map<String, Object> map) {
        // The caller's map is the whole query; the response is parsed as a single PrenatalList and
        // handed to showPrenatalList.
        mManager.http(model.getPrenatalList(map),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<PrenatalList>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<PrenatalList> bean) {
                        view.showPrenatalList(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // An ApiException gives its display message and a failed response bean gives
                    // its msg; both go to showMessage with the callback's requestCode.
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showMessage(bean.getMsg(), requestCode);
                    }
                }, "onBuildingData"));
    }

    /**
     * 加载胎教音乐
     * @param map
     */
    public void loadFetalMusic(Map<String, Object> map) {
        // The response data is a List of FetalMusic, which is given to showFetalMusics as returned
        // without a null or empty check.
        mManager.http(model.getFetalMusics(map),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<FetalMusic>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<FetalMusic>> bean) {
                        view.showFetalMusics(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // Failures follow the same two paths as in loadPrenatalData, so the view
                    // cannot tell from showMessage alone which load failed except by the
                    // requestCode.
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showMessage(bean.getMsg(), requestCode);
                    }
                }, "onFetalMusic"));
    }
}
