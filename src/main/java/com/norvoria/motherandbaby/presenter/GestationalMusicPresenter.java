/*
 * Loads a prenatal music list for GestationalMusicActivity, which is both the base presenter's
 * context and the PrenatalListView that shows the result; requests come from a PrenatalApiImpl2
 * created with each presenter. The single load method passes the query map straight to
 * queryPrenatalList, hands the PrenatalList payload to showPrenatalList on success, and sends
 * either kind of failure text to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.PrenatalApiImpl2;
import com.norvoria.motherandbaby.contract.PrenatalApi;
import com.norvoria.motherandbaby.contract.PrenatalListView;
import com.norvoria.motherandbaby.entity.tools.education.PrenatalList;
import com.norvoria.motherandbaby.module.tools.education.activity.GestationalMusicActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

/**
 * @desc 胎教音乐
 */
public class GestationalMusicPresenter extends BasePresenter {
    private PrenatalListView view;
    private PrenatalApi model;

    public GestationalMusicPresenter(GestationalMusicActivity ac) {
        super(ac);
        this.view = ac;
        model = new PrenatalApiImpl2();
    }

    /**
     * 胎教音乐列表
     */
    public void loadGestationalMusic(Map<String, Object> map) {
        // Both failure kinds end in the same view call: a thrown ApiException supplies its display
        // message and an error response supplies its msg field. The method argument is ignored, so
        // the view cannot tell the two cases apart.
        mManager.http(model.queryPrenatalList(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<PrenatalList>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<PrenatalList> data) {
                        view.showPrenatalList(data.getData());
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
                }, "onGestationalMusic"));
    }
}
